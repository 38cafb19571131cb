/*
 * Holds the SubInfoDetail1Fragment it was built with and hands it out as the fragment, as
 * SubInfoDetail1Contract.View and inside a new SubInfoDetail1Presenter; each binding is
 * FragmentScope, so one component yields one of each.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Contract;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Fragment;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail1Presenter;

import dagger.Provides;

@dagger.Module
public class SubInfoDetail1Module {
	private SubInfoDetail1Fragment rxFragment;
	
	public SubInfoDetail1Module(SubInfoDetail1Fragment rxFragment) {
		this.rxFragment = rxFragment;
	}
	
	@FragmentScope
	@Provides
	public SubInfoDetail1Fragment provideInfoDetail1Fragment() {
		return rxFragment;
	}
	
	@FragmentScope
	@Provides
	public SubInfoDetail1Presenter provideInfoDetail1Presenter(CommonRepository commonRepository) {
		// The same fragment fills both presenter arguments.
		return new SubInfoDetail1Presenter(commonRepository, rxFragment, rxFragment);
	}
	
	/**
	 * The fragment argument comes from provideInfoDetail1Fragment, so the view and the fragment
	 * binding are the same object.
	 */
	@FragmentScope
	@Provides
	public SubInfoDetail1Contract.View provideView(SubInfoDetail1Fragment rxFragment) {
		return rxFragment;
	}
}
