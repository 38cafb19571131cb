/*
 * Holds one public string constant per screen, each naming an activity class so screens can be
 * referred to by text rather than by a class reference. There are no methods or state; the class
 * only gathers the names in one place, grouped by area: sign-in and account, orders, circle, work
 * and chat. The values are plain strings, so the compiler never checks them against real classes,
 * and moving or renaming an activity leaves its entry stale until it is edited by hand.
 */
package com.garrotro.lovechat.base;

/**
 * Every field is a static final String set from a literal, which makes it a compile-time constant
 * that javac inlines into each class reading it; after changing a value, those classes must be
 * recompiled too.
 */
public class ActivityNameConstants {
    //界面
    public static final String LoginActivity = "com.garrotro.lovechat.ui.index.login.LoginActivity";
    /**
     * The register, find-password, update-password and complete screens live in the
     * ui.index.common package rather than beside login, so each of these values carries that
     * longer path.
     */
    public static final String RegisterActivity = "com.garrotro.lovechat.ui.index.common.register.RegisterActivity";
    public static final String FindPwdActivity = "com.garrotro.lovechat.ui.index.common.findpwd.FindPwdActivity";
    public static final String UpdatePwdActivity = "com.garrotro.lovechat.ui.index.common.updatepwd.UpdatePwdActivity";
    public static final String CompleteActivity = "com.garrotro.lovechat.ui.index.common.complete.CompleteActivity";
    public static final String SettingActivity = "com.garrotro.lovechat.ui.index.setting.SettingActivity";
    public static final String IndexHaoNanAppActivity = "IndexHaoNanAppActivity";
    /**
     * IndexActivity sits in ui.index.index, the same package as the IndexHaoNanAppActivity class
     * that App launches directly.
     */
    public static final String IndexActivity = "com.garrotro.lovechat.ui.index.index.IndexActivity";

    /**
     * Each order screen lives in its own lower-case subpackage of ui.index.order named after the
     * screen, while OrderActivity itself sits one level up in the order package.
     */
    public static final String AddFollowOrderActivity = "com.garrotro.lovechat.ui.index.order.addfollow.AddFollowOrderActivity";
    public static final String AddClientOrderActivity = "com.garrotro.lovechat.ui.index.order.addclient.AddClientOrderActivity";
    public static final String DetailOrderActivity = "com.garrotro.lovechat.ui.index.order.detail.DetailOrderActivity";
    public static final String TurnOverOrderActivity = "com.garrotro.lovechat.ui.index.order.turnover.TurnOverOrderActivity";
    public static final String FollowClientOrderActivity = "com.garrotro.lovechat.ui.index.order.followclient.FollowClientOrderActivity";
    public static final String DetailRefundOrderActivity = "com.garrotro.lovechat.ui.index.order.detailrefund.DetailRefundOrderActivity";
    public static final String DetailFollowOrderActivity = "com.garrotro.lovechat.ui.index.order.detailfollow.DetailFollowOrderActivity";
    public static final String ClientInfoOrderActivity = "com.garrotro.lovechat.ui.index.order.clientinfo.ClientInfoOrderActivity";
    public static final String VisitClientOrderActivity = "com.garrotro.lovechat.ui.index.order.visitclient.VisitClientOrderActivity";
    public static final String FollowRecordOrderActivity = "com.garrotro.lovechat.ui.index.order.followrecord.FollowRecordOrderActivity";
    public static final String VisitRecordOrderActivity = "com.garrotro.lovechat.ui.index.order.visitrecord.VisitRecordOrderActivity";
    public static final String DetailSourceOrderActivity = "com.garrotro.lovechat.ui.index.order.detailsource.DetailSourceOrderActivity";
    public static final String OrderActivity = "com.garrotro.lovechat.ui.index.order.OrderActivity";
    public static final String SourceListOrderActivity = "com.garrotro.lovechat.ui.index.order.sourcelist.SourceListOrderActivity";
    /**
     * Circle screens follow the same pattern under ui.index.circle, with add, detail and filter
     * subpackages.
     */
    public static final String AddCircleActivity = "com.garrotro.lovechat.ui.index.circle.add.AddCircleActivity";
    public static final String DetailCircleActivity = "com.garrotro.lovechat.ui.index.circle.detail.DetailCircleActivity";
    public static final String FilterCircleActivity = "com.garrotro.lovechat.ui.index.circle.filter.FilterCircleActivity";
    /**
     * Work screens sit under ui.index.work, but the subpackage does not always echo the constant:
     * SellTopWorkActivity is in the top subpackage.
     */
    public static final String SearchWorkActivity = "com.garrotro.lovechat.ui.index.work.search.SearchWorkActivity";
    public static final String FilterWorkActivity = "com.garrotro.lovechat.ui.index.work.filter.FilterWorkActivity";
    public static final String AccountManageWorkActivity = "com.garrotro.lovechat.ui.index.work.accountmanage.AccountManageWorkActivity";
    public static final String MessageWorkActivity = "com.garrotro.lovechat.ui.index.work.message.MessageWorkActivity";
    public static final String CompanyConfigurationWorkActivity = "com.garrotro.lovechat.ui.index.work.companyconfiguration.CompanyConfigurationWorkActivity";
    public static final String AnnouncementWorkActivity = "com.garrotro.lovechat.ui.index.work.announcement.AnnouncementWorkActivity";
    public static final String BoardManageWorkActivity = "com.garrotro.lovechat.ui.index.work.boardmanage.BoardManageWorkActivity";
    public static final String BoardEditWorkActivity = "com.garrotro.lovechat.ui.index.work.boardedit.BoardEditWorkActivity";
    public static final String OrganizationFrameworkWorkActivity = "com.garrotro.lovechat.ui.index.work.organizationframework.OrganizationFrameworkWorkActivity";
    public static final String BoardInfoWorkActivity = "com.garrotro.lovechat.ui.index.work.boardinfo.BoardInfoWorkActivity";
    public static final String EditAccountWorkActivity = "com.garrotro.lovechat.ui.index.work.editaccount.EditAccountWorkActivity";
    public static final String AnnManageWorkActivity = "com.garrotro.lovechat.ui.index.work.annmanage.AnnManageWorkActivity";
    public static final String SellTopWorkActivity = "com.garrotro.lovechat.ui.index.work.top.SellTopWorkActivity";

    /**
     * Both chat constants point into the same ui.index.common.chat package and differ only in the
     * class name.
     */
    public static final String ChatUserActivity = "com.garrotro.lovechat.ui.index.common.chat.ChatUserActivity";
    public static final String ChatGroupActivity = "com.garrotro.lovechat.ui.index.common.chat.ChatGroupActivity";
}
