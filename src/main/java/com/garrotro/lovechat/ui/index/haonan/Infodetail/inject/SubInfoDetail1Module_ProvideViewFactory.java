/*
 * Supplies a SubInfoDetail1Contract.View to Dagger. Each get() asks the fragment provider for a
 * fragment, passes it to SubInfoDetail1Module.provideView, and checks that the result is not null.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Contract;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubInfoDetail1Module_ProvideViewFactory
		implements Factory<SubInfoDetail1Contract.View> {
	private final SubInfoDetail1Module module;
	private final Provider<SubInfoDetail1Fragment> fragmentProvider;
	
	public SubInfoDetail1Module_ProvideViewFactory(SubInfoDetail1Module module,
			Provider<SubInfoDetail1Fragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}
	
	@Override
	public SubInfoDetail1Contract.View get() {
		// The provider is queried again on every call. Any reuse of one fragment depends on how
		// the supplied provider is scoped, not on this factory.
		return provideView(module, fragmentProvider.get());
	}
	
	public static SubInfoDetail1Module_ProvideViewFactory create(SubInfoDetail1Module module,
			Provider<SubInfoDetail1Fragment> fragmentProvider) {
		return new SubInfoDetail1Module_ProvideViewFactory(module, fragmentProvider);
	}
	
	public static SubInfoDetail1Contract.View provideView(SubInfoDetail1Module module,
			SubInfoDetail1Fragment fragment) {
		// If the module returns null, this throws NullPointerException with the message below
		// instead of handing null to the injection site.
		return Preconditions.checkNotNull(module.provideView(fragment),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
