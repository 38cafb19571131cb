/*
 * Butter Knife binding for InfoDetailFragment. The constructor finds each required view under
 * source by id, casts it to the field's type and stores it on the fragment. unbind nulls every one
 * of those fields again and clears target. The two field lists must match.
 */
package com.garrotro.lovechat.ui.index.haonan.Infodetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrotro.lovechat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound fragment until unbind. A null target marks the binding as released.
 */
public class InfoDetailFragment_ViewBinding implements Unbinder {
    private InfoDetailFragment target;

    /**
     * source must be the already inflated root view. Any id missing from it, or of another type,
     * makes the lookup throw with the quoted field description.
     */
    public InfoDetailFragment_ViewBinding(InfoDetailFragment target, View source) {
        this.target = target;

        // The quoted string names the field only for the error message that is raised when the
        // lookup fails.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.iv_wallpaper =  Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'iv_wallpaper'", ImageView.class);

        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

        target.tv_qm = Utils.findRequiredViewAsType(source, R.id.tv_qm, "field 'tv_qm'", TextView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);

        target.iv_member = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'iv_member'", ImageView.class);
        target.iv_member_chat = Utils.findRequiredViewAsType(source, R.id.iv_member_chat, "field 'iv_member_chat'", ImageView.class);

        target.iv_real = Utils.findRequiredViewAsType(source, R.id.iv_real, "field 'iv_real'", ImageView.class);
        target.tv_local_name = Utils.findRequiredViewAsType(source, R.id.tv_local_name, "field 'tv_local_name'", TextView.class);

        target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        target.tv_gender_age = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tv_gender_age'", TextView.class);

        // ll_ds and iv_video are looked up without a cast, so their fields must be declared as
        // plain View.
        target.ll_ds = Utils.findRequiredView(source, R.id.ll_ds, "field 'll_ds'");
        target.iv_video = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video'");
        target.iv_make_call = Utils.findRequiredViewAsType(source, R.id.iv_make_call, "field 'iv_make_call'", ImageView.class);

        target.tv_make_call = Utils.findRequiredViewAsType(source, R.id.tv_make_call, "field 'tv_make_call'", TextView.class);

    }

    @Override
    public void unbind() {
        InfoDetailFragment target = this.target;
        // A second unbind call throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is cleared before the fields, so later calls see it as released.
        this.target = null;

        // Nulling each field drops the fragment's references to a destroyed view hierarchy. Any
        // view added in the constructor needs a matching line here.
        target.toolbar_title = null;
        target.tv_userid = null;
        target.magic_indicator = null;
        target.toolbar = null;
        target.vp_content = null;
        target.refreshLayout = null;
        target.mAppBarLayout = null;
        target.iv_wallpaper=null;

        target.iv_head = null;
        target.tv_name = null;
        target.tv_qm = null;
        target.tv_follow = null;
        target.iv_member = null;
        target.iv_member_chat = null;
        target.iv_real = null;
        target.tv_local_name = null;
        target.iv_voice = null;
        target.tv_gender_age = null;
        target.ll_ds = null;
        target.iv_video = null;
        target.iv_make_call = null;
        target.tv_make_call = null;
    }
}
