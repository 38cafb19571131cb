/*
 * Builds the app-wide object graph from an AppModule and a GlobalConfigModule and hands out its
 * shared objects through the AppComponent accessors. The constructor wires every provider once in
 * initialize. Each one is wrapped in DoubleCheck, so the first get() builds the object and later
 * calls return that cached instance. Configuration and the App feed the request interceptor and
 * the OkHttp client, which go into one Retrofit; that Retrofit then feeds both HttpMethods and
 * FileService. The repositories and the image loader sit on separate branches, and Builder is the
 * only way to create the component.
 */
package com.garrotro.lovechat.app.d;

import com.google.gson.Gson;
import com.garrotro.lovechat.app.helper.FormatPrinter;
import com.garrotro.lovechat.app.helper.RequestInterceptor;
import com.garrotro.lovechat.app.helper.RequestInterceptor_Factory;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.base.GlobalHttpHandler;
import com.garrotro.lovechat.base.netapi.FileService;
import com.garrotro.lovechat.base.netapi.imageloader.BaseImageLoaderStrategy;
import com.garrotro.lovechat.base.netapi.imageloader.ImageLoader;
import com.garrotro.lovechat.base.netapi.imageloader.ImageLoader_Factory;
import com.garrotro.lovechat.data.source.AppHaoNanDataSource;
import com.garrotro.lovechat.data.source.AppHaoNanRepository;
import com.garrotro.lovechat.data.source.CommonDataSource;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.tools.netutils.HttpMethods;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 描述: App 组件
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned exactly once in initialize; the assignment order there
   * matters, not this declaration order.
   */
  private Provider<RequestInterceptor.Level> providePrintHttpLogLevelProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<App> provideAppProvider;

  private Provider<ExecutorService> provideExecutorServiceProvider;

  private Provider<ClientModule.RetrofitConfiguration> provideRetrofitConfigurationProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

  private Provider<GlobalHttpHandler> provideGlobalHttpHandlerProvider;

  private Provider<FormatPrinter> provideFormatPrinterProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<ClientModule.OkhttpConfiguration> provideOkhttpConfigurationProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<HttpMethods> provideHttpMethodsProvider;

  /**
   * Two providers of the same CommonDataSource type, one per AppModule method, each cached on its
   * own and both passed to the CommonRepository factory below.
   */
  private Provider<CommonDataSource> providesCommonLocalDataSourceProvider;

  private Provider<CommonDataSource> providesCommonRemoteDataSourceProvider;

  private Provider<CommonRepository> provideCommonRepositoryProvider;

  private Provider<AppHaoNanDataSource> provideAppHaoNanLocalDataSourceProvider;

  private Provider<AppHaoNanDataSource> provideAppHaoNanRemoteDataSourceProvider;

  private Provider<AppHaoNanRepository> provideAppHaoNanRepositoryProvider;

  private Provider<FileService> provideFileServiceProvider;

  private Provider<BaseImageLoaderStrategy> provideImageLoaderStrategyProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Reached only through Builder.build, which has already checked appModule and supplied a default
   * GlobalConfigModule if none was set.
   */
  private DaggerAppComponent(AppModule appModuleParam, GlobalConfigModule globalConfigModuleParam) {
    initialize(appModuleParam, globalConfigModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck defers its delegate's get() until its own get() is first called, so objects are
   * built on first use of an accessor, not while wiring here.
   */
  @SuppressWarnings("cast")
  private void initialize(
      final AppModule appModuleParam, final GlobalConfigModule globalConfigModuleParam) {
    // Assignment order is dependency order: each create call receives the current value of the
    // fields it needs, so a field used before its own line would be passed as null.
    // provideAppProvider comes first because Gson, the global handler, the client and Retrofit all
    // take it.
    this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(GlobalConfigModule_ProvideGsonFactory.create(provideAppProvider));
    this.provideExecutorServiceProvider = DoubleCheck.provider(
        GlobalConfigModule_ProvideExecutorServiceFactory.create(globalConfigModuleParam));
    this.provideRetrofitConfigurationProvider = DoubleCheck.provider(
        GlobalConfigModule_ProvideRetrofitConfigurationFactory.create(globalConfigModuleParam));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(ClientModule_ProvideRetrofitBuilderFactory.create());
    this.provideClientBuilderProvider =
        DoubleCheck.provider(ClientModule_ProvideClientBuilderFactory.create());
    this.provideGlobalHttpHandlerProvider = DoubleCheck.provider(
        GlobalConfigModule_ProvideGlobalHttpHandlerFactory.create(
            globalConfigModuleParam, provideAppProvider));
    this.provideFormatPrinterProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideFormatPrinterFactory.create(globalConfigModuleParam));
    this.providePrintHttpLogLevelProvider = DoubleCheck.provider(
        GlobalConfigModule_ProvidePrintHttpLogLevelFactory.create(globalConfigModuleParam));
    // The interceptor takes the same cached handler that is later passed to the client factory, so
    // both work with one GlobalHttpHandler instance.
    this.requestInterceptorProvider = DoubleCheck.provider(
        RequestInterceptor_Factory.create(
            provideGlobalHttpHandlerProvider,
            provideFormatPrinterProvider,
            providePrintHttpLogLevelProvider));
    this.provideInterceptorsProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideInterceptorsFactory.create(globalConfigModuleParam));
    this.provideOkhttpConfigurationProvider = DoubleCheck.provider(
        GlobalConfigModule_ProvideOkhttpConfigurationFactory.create(globalConfigModuleParam));
    // The executor passed here is the same cached pool that executorService() returns.
    this.provideClientProvider = DoubleCheck.provider(
        ClientModule_ProvideClientFactory.create(
            provideAppProvider,
            provideOkhttpConfigurationProvider,
            provideClientBuilderProvider,
            requestInterceptorProvider,
            provideInterceptorsProvider,
            provideGlobalHttpHandlerProvider,
            provideExecutorServiceProvider));
    this.provideBaseUrlProvider =
        DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory.create(globalConfigModuleParam));
    // Because this provider is cached, HttpMethods and FileService below both receive the same
    // Retrofit and therefore share one OkHttpClient.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRetrofitFactory.create(
                provideAppProvider,
                provideRetrofitConfigurationProvider,
                provideRetrofitBuilderProvider,
                provideClientProvider,
                provideBaseUrlProvider,
                provideGsonProvider));
    this.provideHttpMethodsProvider = DoubleCheck.provider(
        AppModule_ProvideHttpMethodsFactory.create(appModuleParam, provideRetrofitProvider));
    this.providesCommonLocalDataSourceProvider =
        DoubleCheck.provider(AppModule_ProvidesCommonLocalDataSourceFactory.create(appModuleParam));
    this.providesCommonRemoteDataSourceProvider =
        DoubleCheck.provider(AppModule_ProvidesCommonRemoteDataSourceFactory.create(appModuleParam));
    // The repository receives the local and remote source providers, and AppModule decides how the
    // two are combined.
    this.provideCommonRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommonRepositoryFactory.create(
                appModuleParam,
                providesCommonLocalDataSourceProvider,
                providesCommonRemoteDataSourceProvider));
    this.provideAppHaoNanLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppHaoNanLocalDataSourceFactory.create(appModuleParam));
    this.provideAppHaoNanRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppHaoNanRemoteDataSourceFactory.create(appModuleParam));
    this.provideAppHaoNanRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppHaoNanRepositoryFactory.create(
                appModuleParam,
                provideAppHaoNanLocalDataSourceProvider,
                provideAppHaoNanRemoteDataSourceProvider));
    this.provideFileServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideFileServiceFactory.create(
                appModuleParam, provideRetrofitProvider));
    this.provideImageLoaderStrategyProvider = DoubleCheck.provider(
        GlobalConfigModule_ProvideImageLoaderStrategyFactory.create(
            globalConfigModuleParam));
    // The image loader depends only on the strategy provider and takes nothing from the network
    // branch above.
    this.imageLoaderProvider = DoubleCheck.provider(
        ImageLoader_Factory.create(provideImageLoaderStrategyProvider));
  }

  @Override
  public App app() {
    return provideAppProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public HttpMethods httpMethods() {
    // The first call pulls the whole network chain: App, handler, printer, log level, interceptor,
    // client, base URL, Gson and Retrofit are built in turn, then HttpMethods. A second call
    // returns the cached HttpMethods without building anything.
    return provideHttpMethodsProvider.get();
  }

  @Override
  public CommonRepository commonRepository() {
    return provideCommonRepositoryProvider.get();
  }

  @Override
  public AppHaoNanRepository appHaoNanRepository() {
    return provideAppHaoNanRepositoryProvider.get();
  }

  @Override
  public FileService fileService() {
    return provideFileServiceProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public ExecutorService executorService() {
    return provideExecutorServiceProvider.get();
  }

  @Override
  public void inject(App app) {

  }

  /**
   * Each setter rejects null with a NullPointerException through checkNotNull. Calling build twice
   * gives two components with separate caches, so each would hold its own singletons.
   */
  public static final class Builder {
    private AppModule appModule;

    private GlobalConfigModule globalConfigModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    public AppComponent build() {
      // Throws if appModule was never set, because AppModule has no default here.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // GlobalConfigModule has a no-argument constructor, so it is optional and gets a fresh
      // default instance.
      if (globalConfigModule == null) {
        this.globalConfigModule = new GlobalConfigModule();
      }
      return new DaggerAppComponent(appModule, globalConfigModule);
    }
  }
}
