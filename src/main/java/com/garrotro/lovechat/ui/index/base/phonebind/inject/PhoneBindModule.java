/*
 * Supplies the PhoneBind bindings from the one fragment given to its constructor. These are the
 * fragment itself, that same fragment typed as the contract view, and a presenter built from the
 * repository and that fragment.
 */
package com.garrotro.lovechat.ui.index.base.phonebind.inject;

import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.data.source.CommonRepository;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindContract;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindFragment;
import com.garrotro.lovechat.ui.index.base.phonebind.PhoneBindPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneBindModule {
	private PhoneBindFragment rxFragment;

	public PhoneBindModule(PhoneBindFragment rxFragment) {
		this.rxFragment = rxFragment;
	}

	@FragmentScope
	@Provides
	public PhoneBindFragment providePhoneBindFragment() {
		return rxFragment;
	}

	@FragmentScope
	@Provides
	public PhoneBindPresenter providePhoneBindPresenter(CommonRepository repository) {
		// The stored fragment fills two constructor slots of the presenter, and the repository
		// argument comes from the component.
		return new PhoneBindPresenter(repository, rxFragment, rxFragment);
	}


	@FragmentScope
	@Provides
	public PhoneBindContract.View provideView(PhoneBindFragment fragment) {
		return fragment;
	}
}
