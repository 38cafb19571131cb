/*
 * Supplies a SubInfoDetail2Contract.View to Dagger. Each get() asks the fragment provider for a
 * fragment, passes it to SubInfoDetail2Module.provideView, and checks that the result is not null.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Contract;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubInfoDetail2Module_ProvideViewFactory
		implements Factory<SubInfoDetail2Contract.View> {
	private final SubInfoDetail2Module module;
	private final Provider<SubInfoDetail2Fragment> fragmentProvider;
	
	public SubInfoDetail2Module_ProvideViewFactory(SubInfoDetail2Module module,
			Provider<SubInfoDetail2Fragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}
	
	@Override
	public SubInfoDetail2Contract.View get() {
		// The provider is queried again on every call. Any reuse of one fragment depends on how
		// the supplied provider is scoped, not on this factory.
		return provideView(module, fragmentProvider.get());
	}
	
	public static SubInfoDetail2Module_ProvideViewFactory create(SubInfoDetail2Module module,
			Provider<SubInfoDetail2Fragment> fragmentProvider) {
		return new SubInfoDetail2Module_ProvideViewFactory(module, fragmentProvider);
	}
	
	public static SubInfoDetail2Contract.View provideView(SubInfoDetail2Module module,
			SubInfoDetail2Fragment fragment) {
		// If the module returns null, this throws NullPointerException with the message below
		// instead of handing null to the injection site.
		return Preconditions.checkNotNull(module.provideView(fragment),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
