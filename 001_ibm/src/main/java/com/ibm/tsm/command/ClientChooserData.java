/*
 * Holds the client chooser panel's views of rule members, the rule's node, VM and filespace
 * pattern sets, and two pending sets, added and removed, that track the net change since the last
 * save. addClient and removeClient keep those two sets apart, and addPattern and removePattern
 * also update the matching pattern set. The get*Clients methods group a pending set by node, and
 * commitSaved empties both pending sets once the rule is stored. NodePattern is the value kept in
 * every set, and two of them are equal when type, node and filespace match.
 */
package com.ibm.tsm.command;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The state of a client chooser panel: the members of a retention rule or of the subrules of a
 * storage rule, shown in several views, the patterns of the rule, and the members and patterns
 * added or removed in the panel since the rule was loaded or last saved.
 * <p>
 * The views are keyed by the client ID of their rows. A row is a client, a virtual machine, a
 * filespace or a node group, as the selects of the processors return it: NAME is the node (the
 * owning node of a filespace), VM_OWNER the owning node of a virtual machine, FILESPACE_NAME the
 * filespace name (blank for other rows), FSID the filespace ID and UNICODE is YES for a Unicode
 * filespace.
 * <p>
 * The VM and filespace patterns are sent to the browser with the rest of the panel's state.
 */
@JSONSerializable
public class ClientChooserData {

	/** All members: individual members and the members that match a pattern. */
	public Map<String, JSONObject> allMembersView = new HashMap<String, JSONObject>();
	/** Members named individually. */
	public Map<String, JSONObject> indivMembersView = new HashMap<String, JSONObject>();
	/** Node groups named individually. */
	public Map<String, JSONObject> nodegroupMembersView = new HashMap<String, JSONObject>();
	/** Clients that match a node pattern. */
	public Map<String, JSONObject> clientPatternMembersView = new HashMap<String, JSONObject>();
	/** Virtual machines that match a VM pattern. */
	public Map<String, JSONObject> vmPatternMembersView = new HashMap<String, JSONObject>();
	/** Filespaces that match a filespace pattern. */
	public Map<String, JSONObject> fsPatternMembersView = new HashMap<String, JSONObject>();

	/** The node patterns of the rule. */
	public Set<NodePattern> allClientPatternsArr = new HashSet<NodePattern>();
	/** The VM patterns of the rule. */
	@JSONSerializable
	public Set<NodePattern> allVMPatternsArr = new HashSet<NodePattern>();
	/** The filespace patterns of the rule. */
	@JSONSerializable
	public Set<NodePattern> allFSPatternsArr = new HashSet<NodePattern>();

	/** Members and patterns added since the rule was loaded or saved. */
	private final Set<NodePattern> added = new HashSet<NodePattern>();
	/** Members and patterns removed since the rule was loaded or saved. */
	private final Set<NodePattern> removed = new HashSet<NodePattern>();

	/** The clients of the server by node name, the owners of the filespace rows. */
	private final Map<String, JSONObject> systemClients = new HashMap<String, JSONObject>();

	/** Subrule details (such as SUBRULE, DATATYPE and NODEID) by node name. */
	private final Map<String, HashMap<String, String>> clientDetailsBank = new HashMap<String, HashMap<String, String>>();

	public ClientChooserData() {
	}

	/**
	 * Records an individual member as added. Adding back a member removed since the last save
	 * cancels the removal.
	 */
	public void addClient(NodePattern client) {
		// removed.remove returns true when the member was pending removal, and then nothing goes
		// into added; for example, removeClient(A) followed by addClient(A) leaves A in neither
		// getAddClients nor getRemoveClients.
		if (!removed.remove(client)) {
			added.add(client);
		}
	}

	/**
	 * Records an individual member as removed. Removing a member added since the last save cancels
	 * the addition.
	 */
	public void removeClient(NodePattern client) {
		// This mirrors addClient, and between them the two methods never leave a member in added
		// and removed at the same time.
		if (!added.remove(client)) {
			removed.add(client);
		}
	}

	/**
	 * Adds a pattern to the patterns of its type and records it as added.
	 */
	public void addPattern(NodePattern pattern) {
		// The individual types get null from getPatterns, so for them only the pending sets
		// change.
		Set<NodePattern> patterns = getPatterns(pattern);
		if (patterns != null) {
			patterns.add(pattern);
		}
		// Goes through addClient, so patterns follow the same cancel rule as individual members.
		addClient(pattern);
	}

	/**
	 * Removes a pattern from the patterns of its type and records it as removed.
	 */
	public void removePattern(NodePattern pattern) {
		// Removing from the pattern set is harmless when the pattern was never there; removeClient
		// then records the removal or cancels a pending addition.
		Set<NodePattern> patterns = getPatterns(pattern);
		if (patterns != null) {
			patterns.remove(pattern);
		}
		removeClient(pattern);
	}

	private Set<NodePattern> getPatterns(NodePattern pattern) {
		// Only the three pattern types have a set; a null type throws NullPointerException at this
		// switch.
		switch (pattern.getType()) {
		case NODE_PAT:
			return allClientPatternsArr;
		case VM_PAT:
			return allVMPatternsArr;
		case FS_PAT:
			return allFSPatternsArr;
		default:
			return null;
		}
	}

	/**
	 * Keeps a client of the server under its node name (NAME), so that the filespace rows can find
	 * their owner.
	 */
	public void saveSystemClient(JSONObject client) {
		// A later client with the same NAME replaces the earlier one, and a row without NAME is
		// kept under the null key.
		systemClients.put((String) client.get("NAME"), client);
	}

	/**
	 * @return the client saved with {@link #saveSystemClient(JSONObject)} for the node name, or
	 *         null
	 */
	public JSONObject getSystemClient(String nodeName) {
		return systemClients.get(nodeName);
	}

	/**
	 * @return the subrule details by node name; the map is live and its values are HashMaps
	 */
	@SuppressWarnings("unchecked")
	public <T extends Map<String, String>> Map<String, T> getClientDetailsBank() {
		// The double cast is needed because Java rejects a direct cast between these generic map
		// types; it is unchecked, so T is never verified at run time.
		return (Map<String, T>) (Map<String, ?>) clientDetailsBank;
	}

	/**
	 * @return the members and patterns added since the rule was loaded or saved, by node name
	 */
	public Map<String, Set<NodePattern>> getAddClients() {
		// A new map is built on each call, so changing it leaves added untouched, though its
		// NodePattern values are the same objects.
		return groupByNode(added);
	}

	/**
	 * @return the members and patterns removed since the rule was loaded or saved, by node name
	 */
	public Map<String, Set<NodePattern>> getRemoveClients() {
		return groupByNode(removed);
	}

	/**
	 * @return the members and patterns of a rule being created, which are those added in the
	 *         panel, by node name
	 */
	public Map<String, Set<NodePattern>> getCreateClients() {
		return groupByNode(added);
	}

	public Set<NodePattern> getAllVMPatternsArr() {
		return allVMPatternsArr;
	}

	public Set<NodePattern> getAllFSPatternsArr() {
		return allFSPatternsArr;
	}

	/**
	 * Called once the rule was saved: the members and patterns added and removed are now those of
	 * the rule, so nothing is pending any more.
	 */
	public void commitSaved() {
		// Only the pending sets are cleared; the views and the three pattern sets keep the panel's
		// current state.
		added.clear();
		removed.clear();
	}

	private static Map<String, Set<NodePattern>> groupByNode(Set<NodePattern> patterns) {
		Map<String, Set<NodePattern>> byNode = new HashMap<String, Set<NodePattern>>();
		for (NodePattern pattern : patterns) {
			// computeIfAbsent makes a node's set on that node's first pattern; for example, added
			// {NODE_PAT:A:x*, INDIV_FS:A:/home, INDIV_NODE:B:-} gives A with the first two and B
			// with the last.
			byNode.computeIfAbsent(pattern.getNode(), k -> new HashSet<NodePattern>()).add(pattern);
		}
		return byNode;
	}

	/**
	 * A member or pattern of a rule: a node, or a filespace or virtual machine of a node. The
	 * filespace "-" stands for the whole node. Patterns may hold the wildcards * and ?.
	 */
	@JSONSerializable
	public static class NodePattern {

		/**
		 * The type takes part in equals, so a node pattern and an individual node with the same
		 * text are different members.
		 */
		public enum NodePatternType {
			/** A pattern of node names. */
			NODE_PAT,
			/** A pattern of virtual machine names of an owning node. */
			VM_PAT,
			/** A pattern of filespace names of a node. */
			FS_PAT,
			/** A node or node group. */
			INDIV_NODE,
			/** A virtual machine of an owning node. */
			INDIV_VM,
			/** A filespace of a node, by name or by FSID. */
			INDIV_FS,
			/** A Unicode filespace of a node. */
			UNICODE_FS
		}

		/** The filespace of a pattern that stands for the whole node. */
		private static final String WHOLE_NODE = "-";

		/**
		 * All three fields are final and set only in the constructor, which keeps hashCode stable
		 * while the object sits in a HashSet.
		 */
		@JSONSerializable
		private final NodePatternType type;
		@JSONSerializable
		private final String node;
		@JSONSerializable
		private final String filespace;

		public NodePattern(NodePatternType type, String node) {
			// Uses "-", so a pattern made from a node alone has hasFilespace false.
			this(type, node, WHOLE_NODE);
		}

		public NodePattern(NodePatternType type, String node, String filespace) {
			this.type = type;
			this.node = node;
			this.filespace = filespace;
		}

		/**
		 * @param row a client, virtual machine, filespace or node group row
		 * @return the member the row stands for: a virtual machine when VM_OWNER is set, a
		 *         filespace by name when FILESPACE_NAME is set, else a node
		 */
		public static NodePattern fromClient(JSONObject row) {
			String name = (String) row.get("NAME");
			String vmOwner = (String) row.get("VM_OWNER");
			String filespace = (String) row.get("FILESPACE_NAME");
			// VM_OWNER is tested first, so a row with both VM_OWNER and FILESPACE_NAME counts as a
			// virtual machine; NAME vm1 with VM_OWNER NODEA gives INDIV_VM:NODEA:vm1, with the
			// owner as node and the VM name in the filespace slot.
			if (!isBlank(vmOwner)) {
				return new NodePattern(NodePatternType.INDIV_VM, vmOwner, name);
			} else if (!isBlank(filespace)) {
				// UNICODE is compared ignoring case, and a missing value gives INDIV_FS.
				NodePatternType type = "YES".equalsIgnoreCase((String) row.get("UNICODE")) ? NodePatternType.UNICODE_FS
						: NodePatternType.INDIV_FS;
				return new NodePattern(type, name, filespace);
			} else {
				return new NodePattern(NodePatternType.INDIV_NODE, name, WHOLE_NODE);
			}
		}

		/**
		 * @param row a filespace row
		 * @return the filespace of the row by its FSID
		 */
		public static NodePattern fromClientFSID(JSONObject row) {
			// String.valueOf turns a numeric FSID such as 3 into "3", and a missing FSID gives the
			// text "null".
			return new NodePattern(NodePatternType.INDIV_FS, (String) row.get("NAME"), String.valueOf(row.get("FSID")));
		}

		private static boolean isBlank(String s) {
			// trim makes a value of only spaces count as blank, so such a row falls through to the
			// next case.
			return s == null || s.trim().isEmpty();
		}

		public NodePatternType getType() {
			return type;
		}

		public String getNode() {
			return node;
		}

		public String getFilespace() {
			return filespace;
		}

		/**
		 * @return true unless the pattern stands for a whole node
		 */
		public boolean hasFilespace() {
			// A null filespace is also treated as the whole node.
			return filespace != null && !WHOLE_NODE.equals(filespace);
		}

		/**
		 * @return the member as a rule command names it: the node, followed by the quoted
		 *         filespace when there is one, and NAMET=UNI for a Unicode filespace
		 */
		public String formatForCommand() {
			StringBuilder sb = new StringBuilder(node);
			if (hasFilespace()) {
				// Double quotes inside the name are doubled: node A with filespace /x"y gives A
				// "/x""y", and a UNICODE_FS /h gives A "/h" NAMET=UNI.
				sb.append(" \"").append(filespace.replace("\"", "\"\"")).append('"');
				if (type == NodePatternType.UNICODE_FS) {
					sb.append(" NAMET=UNI");
				}
			}
			return sb.toString();
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NodePattern)) {
				return false;
			}
			NodePattern other = (NodePattern) obj;
			return type == other.type && Objects.equals(node, other.node) && Objects.equals(filespace, other.filespace);
		}

		@Override
		public int hashCode() {
			// Hashes the same three fields that equals compares, as HashSet and HashMap need.
			return Objects.hash(type, node, filespace);
		}

		@Override
		public String toString() {
			return type + ":" + node + ":" + filespace;
		}
	}
}
