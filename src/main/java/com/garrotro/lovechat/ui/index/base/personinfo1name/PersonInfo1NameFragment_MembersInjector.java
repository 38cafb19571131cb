/*
 * Gives a PersonInfo1NameFragment its presenter. It keeps a presenter provider, and on each
 * injectMembers call it takes one instance from that provider and passes it to the base fragment's
 * presenter setter.
 */
package com.garrotro.lovechat.ui.index.base.personinfo1name;

import com.garrotro.lovechat.base.mvp.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfo1NameFragment_MembersInjector implements MembersInjector<PersonInfo1NameFragment> {
  private final Provider<PersonInfo1NamePresenter> mPresenterProvider;

  public PersonInfo1NameFragment_MembersInjector(Provider<PersonInfo1NamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonInfo1NameFragment> create(
      Provider<PersonInfo1NamePresenter> mPresenterProvider) {
    return new PersonInfo1NameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonInfo1NameFragment instance) {
    // get() runs on every injection. Whether repeated calls return the same presenter depends on
    // the provider given to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
