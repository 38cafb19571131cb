/*
 * Holds five int counts, deal, intend, total, probably and deleted, with plain getters and
 * setters, for the ring part of a TjGraph.
 */
package com.garrotro.lovechat.app.domain.a;

public class TjGraph_Ring_Graph {
	private int deal;
	private int intend;
	/**
	 * Nothing here ties total to the other four counts. It is stored as given, not summed from
	 * them.
	 */
	private int total;
	private int probably;
	private int deleted;

	public int getDeal() {
		return deal;
	}

	public void setDeal(int deal) {
		this.deal = deal;
	}

	public int getIntend() {
		return intend;
	}

	public void setIntend(int intend) {
		this.intend = intend;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getProbably() {
		return probably;
	}

	public void setProbably(int probably) {
		this.probably = probably;
	}

	public int getDeleted() {
		return deleted;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}
}
