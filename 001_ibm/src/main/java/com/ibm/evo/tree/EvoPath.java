/*
 * Parses a path string into up to three components, taken in order from optional segments prefixed
 * "gp_", "p_" and "c_".
 */
package com.ibm.evo.tree;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A hierarchical name for an {@link INode}. It permits locating an INode within a tree structure
 */
public class EvoPath extends AbstractPath<String> {
	/**
	 * Each prefix is optional. The gp_ and p_ values stop at the first slash, any run of slashes
	 * may separate segments, and c_ takes the rest of the string including slashes. For example,
	 * "gp_1/p_2/c_3/4" gives "1", "2", "3/4".
	 */
	private static final Pattern GP_P_C_ID_QUERY_PATTERN = Pattern.compile("^(?:gp_([^/]+))?[/]*(?:p_([^/]+))?[/]*(?:c_(.+))?");

	public EvoPath(String evoPathString) {
		// Null or empty input leaves zero components, which findNode treats as the node itself.
		if ((evoPathString == null) || (evoPathString.length() <= 0))
			return;

		// Pattern.matches() requires the ENTIRE string to be matched; it doesn't, therefore, mimic the (usual) Matcher.find() behavior
		final Matcher matcher = GP_P_C_ID_QUERY_PATTERN.matcher(evoPathString);
		// The pattern can match the empty string, so find always succeeds at the start; a string
		// without these prefixes yields no components.
		matcher.find();

		// Group 0 is the entire match; groups 1-#groups are capturing groups
		for (int i = 1; i <= matcher.groupCount(); ++i) {
			final String component = matcher.group(i);
			// A missing segment leaves its group null and is skipped, so "p_2" alone gives the
			// single component "2".
			if (component != null)
				addComponent(component);
		}
	}
}
