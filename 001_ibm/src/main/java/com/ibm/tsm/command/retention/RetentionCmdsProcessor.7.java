package com.ibm.tsm.command.retention;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class RetentionCmdsProcessor extends BaseCmdsProcessor {
	public final static ICache CACHE;

	/**
	 * Builds the rows that can still be added to a retention rule by taking the server's
	 * candidates minus the rule's current members.
	 */
	private static class CandidateMemberGridDataLoader implements
			Callable<Map<String, JSONObject>> {
		private static final String logMethod = "call";
		private static final String logClass = CandidateMemberGridDataLoader.class
				.getSimpleName();
		private final String panelInstanceID;
		private final String server;
		private final String ruleName;
		private final String gridMode;

		public CandidateMemberGridDataLoader(String panelInstanceID,
				String server, String ruleName, String gridMode) {
			super();
			this.panelInstanceID = panelInstanceID;
			this.server = server;
			this.ruleName = ruleName;
			this.gridMode = gridMode;
		}

		@Override
		public Map<String, JSONObject> call() throws Exception {
			Map<String, JSONObject> candidateMemberView = new HashMap<String, JSONObject>();
			MembersGridDataLoader membersCmdsProcessor = new MembersGridDataLoader(
					this.panelInstanceID, this.server, this.ruleName);
			// the current members are cached; evictions are only logged
			ClientChooserData clientChooserData = CACHE.get(
					MembersGridDataLoader.cacheKey(membersCmdsProcessor),
					membersCmdsProcessor, null, BaseLogic.THREE_HOURS,
					(k, v, r) -> {
						logger().text(logClass, logMethod, k + "" + r);
					});
			// Any gridMode other than "name" or "nodeGroup", including null, returns an empty map.
			if ("name".equals(gridMode)) {
				final Map<String, JSONObject> indivMembersView = clientChooserData.indivMembersView;

				final JSONArray candidateClientsArray = JSONUtils
						.getFirstItemsArray(BaseCmdsProcessor
								.getJSONData(TsmSelectFactory.getSelectCommand(
										"get_retrule_all_client_candidates", server)));
				logger().logInfo(
						logClass,
						logMethod,
						"found " + candidateClientsArray.size()
								+ " possible by-name client matches.");
				for (Object c : candidateClientsArray) {
					JSONObject client = (JSONObject) c;
					String key = (String) client.get("ID");
					// Candidates are keyed by ID. Anything already an individual member is left
					// out, and a repeated ID keeps the last row seen.
					if (!indivMembersView.containsKey(key)) {
						candidateMemberView.put(key, client);
					}
				}
				// Filespace candidates are listed only on servers at or after the
				// RETENTION_RULE_FILESPACE level. Older servers get clients only.
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.RETENTION_RULE_FILESPACE)) {
					final JSONArray candidateFileSpacesArray = JSONUtils.getFirstItemsArray(
							BaseCmdsProcessor.getJSONData(server,
									TsmSelectFactory.getSelectCommand("get_retrule_filespaces", server)));
					logger().logInfo(logClass, logMethod,
							"found " + candidateFileSpacesArray.size() + " possible by-name filespace matches.");
					for (Object f : candidateFileSpacesArray) {
						JSONObject fileSpace = (JSONObject) f;
						// A filespace whose NAME resolves to no system client is never offered,
						// even if its ID is not yet a member.
						JSONObject client = clientChooserData.getSystemClient((String)fileSpace.get("NAME"));
						if (client == null) {
							continue;
						}
						String key = (String)fileSpace.get("ID");
						if (!indivMembersView.containsKey(key)) {
							// The filespace row gets its owning client's DOMAIN and TYPE, and that
							// same row object is what goes into the result.
							fileSpace.put("DOMAIN", client.get("DOMAIN"));
							fileSpace.put("TYPE", client.get("TYPE"));
							candidateMemberView.put(key, fileSpace);
						}
					}
				}
			} else if ("nodeGroup".equals(gridMode)) {
				final Map<String, JSONObject> nodegroupsMembersView = clientChooserData.nodegroupMembersView;
				final JSONArray candidateNodegroupsArray = JSONUtils
						.getFirstItemsArray(BaseCmdsProcessor
								.getJSONData(server,
										TsmSelectFactory.getSelectCommand(
												"get_retrule_nodegroups", server)));
				logger().logInfo(
						logClass,
						logMethod,
						"found " + candidateNodegroupsArray.size()
								+ " possible by-name nodegroup matches.");
				for (Object n : candidateNodegroupsArray) {
					JSONObject nodegroup = (JSONObject) n;
					String key = (String) nodegroup.get("ID");
					// Nodegroups are checked against the nodegroup members, not the individual
					// members used in "name" mode.
					if (!nodegroupsMembersView.containsKey(key)) {
						candidateMemberView.put(key, nodegroup);
					}
				}
			}
			return candidateMemberView;
		}

	}

}
