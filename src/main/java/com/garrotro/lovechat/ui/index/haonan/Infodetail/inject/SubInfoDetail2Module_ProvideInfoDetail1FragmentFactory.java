/*
 * Dagger factory for the SubInfoDetail2Fragment binding. Both get() and the static
 * provideInfoDetail1Fragment read the fragment held by SubInfoDetail2Module and reject null.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubInfoDetail2Module_ProvideInfoDetail1FragmentFactory
		implements Factory<SubInfoDetail2Fragment> {
	private final SubInfoDetail2Module module;

	public SubInfoDetail2Module_ProvideInfoDetail1FragmentFactory(SubInfoDetail2Module module) {
		this.module = module;
	}

	@Override
	public SubInfoDetail2Fragment get() {
		return provideInfoDetail1Fragment(module);
	}

	public static SubInfoDetail2Module_ProvideInfoDetail1FragmentFactory create(
      SubInfoDetail2Module module) {
		return new SubInfoDetail2Module_ProvideInfoDetail1FragmentFactory(module);
	}

	public static SubInfoDetail2Fragment provideInfoDetail1Fragment(
      SubInfoDetail2Module module) {
		// If the module was constructed with a null fragment, this throws NullPointerException
		// with the message below rather than returning null.
		return Preconditions.checkNotNull(module.provideInfoDetail1Fragment(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
