/*
 * Share chat message. The five-arg constructor passes ownType and the fixed type "share" to the
 * superclass, fills the share fields and sets is_kuaiai_share to "1". The no-arg constructor
 * leaves all of them null. Gson maps share_intro, share_res and post_id to the keys text,
 * extra_share_image and extra_share_id.
 */
package com.garrotro.lovechat.app.domain.c;

import com.google.gson.annotations.SerializedName;

public class _Chat_Share extends _Chat_Base{

	private String im_id;
	//文字
	@SerializedName("text")
	private String share_intro;
//		图片链接
	@SerializedName("extra_share_image")
	private String share_res;
//		动态id
	@SerializedName("extra_share_id")
	private String post_id;
	private String is_kuaiai_share;

	public _Chat_Share() {
		super();
	}

	/**
	 * The parameters put post_id before share_res, the reverse of the field declarations, so
	 * callers must follow the parameter list.
	 */
	public _Chat_Share(int ownType, String im_id, String share_intro, String post_id, String share_res) {
		super(ownType, "share");
		this.im_id = im_id;
		this.share_intro = share_intro;
		this.post_id = post_id;
		this.share_res = share_res;
		this.is_kuaiai_share = "1";
	}

	public String getIm_id() {
		return im_id;
	}

	public void setIm_id(String im_id) {
		this.im_id = im_id;
	}

	public String getShare_intro() {
		return share_intro;
	}

	public void setShare_intro(String share_intro) {
		this.share_intro = share_intro;
	}

	public String getPost_id() {
		return post_id;
	}

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

	public String getShare_res() {
		return share_res;
	}

	public void setShare_res(String share_res) {
		this.share_res = share_res;
	}
}
