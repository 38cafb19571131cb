/*
 * Gives a PersonInfo1SigFragment its presenter. It keeps a presenter provider, and each
 * injectMembers call takes one instance and passes it to the base fragment's presenter setter.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1sig;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfo1SigFragment_MembersInjector implements MembersInjector<PersonInfo1SigFragment> {
  private final Provider<PersonInfo1SigPresenter> mPresenterProvider;

  public PersonInfo1SigFragment_MembersInjector(Provider<PersonInfo1SigPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonInfo1SigFragment> create(
      Provider<PersonInfo1SigPresenter> mPresenterProvider) {
    return new PersonInfo1SigFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonInfo1SigFragment instance) {
    // Calls get() once per injection. Whether the instance is shared depends on the provider given
    // to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
