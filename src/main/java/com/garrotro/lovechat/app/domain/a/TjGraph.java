/*
 * Groups one TjGraph_Ring_Graph with a list of TjGraph_Bar_Graph entries. Both start null and are
 * stored and returned by reference.
 */
package com.garrotro.lovechat.app.domain.a;

import java.util.List;

public class TjGraph {
	private TjGraph_Ring_Graph ring_graph;

	private List<TjGraph_Bar_Graph> bar_graph;

	public TjGraph_Ring_Graph getRing_graph() {
		return ring_graph;
	}

	public void setRing_graph(TjGraph_Ring_Graph ring_graph) {
		this.ring_graph = ring_graph;
	}

	public List<TjGraph_Bar_Graph> getBar_graph() {
		return bar_graph;
	}

	public void setBar_graph(List<TjGraph_Bar_Graph> bar_graph) {
		this.bar_graph = bar_graph;
	}
}
