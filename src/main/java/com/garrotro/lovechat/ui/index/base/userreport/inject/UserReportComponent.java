/*
 * Declares a fragment-scoped component that injects a UserReportFragment. It uses the
 * UserReportModule's bindings plus those exposed by AppComponent.
 */
package com.garrotro.lovechat.ui.index.base.userreport.inject;

import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.app.d.FragmentScope;
import com.garrotro.lovechat.ui.index.base.userreport.UserReportFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = UserReportModule.class)
public interface UserReportComponent {
    void inject(UserReportFragment fragment);
}
