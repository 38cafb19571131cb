/*
 * Dagger module built around one SubInfoDetail2Fragment. It exposes that fragment, the view
 * contract backed by the same object, and a presenter made from the repository and the fragment.
 * With @FragmentScope, each binding yields one instance per component.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Contract;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Fragment;
import com.garrotro.lovechat.ui.index.haonan.Infodetail.SubInfoDetail2Presenter;

import dagger.Provides;

@dagger.Module
public class SubInfoDetail2Module {
	private SubInfoDetail2Fragment rxFragment;
	
	public SubInfoDetail2Module(SubInfoDetail2Fragment rxFragment) {
		this.rxFragment = rxFragment;
	}
	
	@FragmentScope
	@Provides
	public SubInfoDetail2Fragment provideInfoDetail1Fragment() {
		return rxFragment;
	}
	
	@FragmentScope
	@Provides
	public SubInfoDetail2Presenter provideInfoDetail1Presenter(CommonRepository commonRepository) {
		// The held fragment fills both of the presenter's trailing constructor arguments.
		return new SubInfoDetail2Presenter(commonRepository, rxFragment, rxFragment);
	}
	
	@FragmentScope
	@Provides
	public SubInfoDetail2Contract.View provideView(SubInfoDetail2Fragment rxFragment) {
		return rxFragment;
	}
}
