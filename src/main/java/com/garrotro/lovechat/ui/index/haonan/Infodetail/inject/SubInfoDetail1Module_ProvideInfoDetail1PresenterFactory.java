/*
 * Dagger Factory for SubInfoDetail1Module's presenter method: get() reads a repository from the
 * provider and passes it with the module to the static provideInfoDetail1Presenter, which calls
 * the module and rejects a null result.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubInfoDetail1Module_ProvideInfoDetail1PresenterFactory
		implements Factory<SubInfoDetail1Presenter> {
	private final SubInfoDetail1Module module;

	private final Provider<CommonRepository> iModelProvider;

	public SubInfoDetail1Module_ProvideInfoDetail1PresenterFactory(SubInfoDetail1Module module,
			Provider<CommonRepository> iModelProvider) {
		this.module = module;
		this.iModelProvider = iModelProvider;
	}

	/**
	 * Each get() builds another presenter, so keeping one needs a DoubleCheck wrapper like the one
	 * DaggerSubInfoDetail2Component puts around its factory.
	 */
	@Override
	public SubInfoDetail1Presenter get() {
		return provideInfoDetail1Presenter(module, iModelProvider.get());
	}

	public static SubInfoDetail1Module_ProvideInfoDetail1PresenterFactory create(
      SubInfoDetail1Module module, Provider<CommonRepository> iModelProvider) {
		return new SubInfoDetail1Module_ProvideInfoDetail1PresenterFactory(module, iModelProvider);
	}

	public static SubInfoDetail1Presenter provideInfoDetail1Presenter(
      SubInfoDetail1Module module, CommonRepository commonRepository) {
		// Static so a presenter can be built without a factory; a null from the module throws
		// NullPointerException.
		return Preconditions.checkNotNull(module.provideInfoDetail1Presenter(commonRepository),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
