/*
 * Activity-scoped Dagger component that depends on AppComponent and declares no members of its
 * own.
 */
package com.garrotro.lovechat.ui.index.base.addpost2.inject;

import com.garrotro.lovechat.app.d.ActivityScope;
import com.garrotro.lovechat.app.d.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AddPost2HaonanComponent {
}
