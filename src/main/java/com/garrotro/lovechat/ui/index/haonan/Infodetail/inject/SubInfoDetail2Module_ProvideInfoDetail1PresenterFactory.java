/*
 * Dagger factory for SubInfoDetail2Presenter. get() pulls a CommonRepository from its provider and
 * asks SubInfoDetail2Module to build the presenter, then null-checks the result.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubInfoDetail2Module_ProvideInfoDetail1PresenterFactory
		implements Factory<SubInfoDetail2Presenter> {
	private final SubInfoDetail2Module module;

	/**
	 * Source of the repository argument, read once per get() call.
	 */
	private final Provider<CommonRepository> iModelProvider;

	public SubInfoDetail2Module_ProvideInfoDetail1PresenterFactory(SubInfoDetail2Module module,
			Provider<CommonRepository> iModelProvider) {
		this.module = module;
		this.iModelProvider = iModelProvider;
	}

	@Override
	public SubInfoDetail2Presenter get() {
		// Each call reaches the module method, which constructs a new presenter. This factory
		// keeps no instance of its own.
		return provideInfoDetail1Presenter(module, iModelProvider.get());
	}

	public static SubInfoDetail2Module_ProvideInfoDetail1PresenterFactory create(
      SubInfoDetail2Module module, Provider<CommonRepository> iModelProvider) {
		return new SubInfoDetail2Module_ProvideInfoDetail1PresenterFactory(module, iModelProvider);
	}

	public static SubInfoDetail2Presenter provideInfoDetail1Presenter(
      SubInfoDetail2Module module, CommonRepository commonRepository) {
		// A null presenter from the module throws NullPointerException with this message instead
		// of being injected.
		return Preconditions.checkNotNull(module.provideInfoDetail1Presenter(commonRepository),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
