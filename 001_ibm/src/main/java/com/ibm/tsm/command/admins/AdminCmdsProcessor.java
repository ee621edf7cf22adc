package com.ibm.tsm.command.admins;

import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implement the interface for administrator related operations.
 * 
 */
public class AdminCmdsProcessor extends BaseCmdsProcessor
{

	/**
	 * Retrieves the authority level of the TSM administrator who is currently logged on.
	 * 
	 * @param serverName
	 *            The name of the server that is associated with the operations manager.
	 * 
	 */
	public TsmAdminInfo getAuthorityLevel(String serverName)
	{
		UserSession userSession = UserSession.getInstance();
		IUserAuthInfo info = userSession.getUserAuthInfo();
		info.getUsername();
		return getAuthorityLevel(serverName, info.getUsername());
	}

	/**
	 * Retrieves the system, policy, storage, operator, analyst, client-node privileges.
	 * 
	 * @param serverName
	 * 
	 * @param adminID
	 * 
	 */
	public TsmAdminInfo getAuthorityLevel(String serverName, String adminID)
	{
		// initialize the results
		TsmAdminInfo adminInfo = new TsmAdminInfo(adminID, serverName);

		// Every privilege flag below starts false. The unknown-privilege flag is set and this
		// method never clears it.
		String command = "QUERY ADMIN " + adminID;

		// Set unknown privilege flag by default.
		adminInfo.setUnknownPrivilege(true);

		// Execute the command
		TSMCommandResults tsmResults = executeCommand(serverName, command).throwIfNotOK();

		// Get the JSONObjects
		JSONObject obj = JSONUtils.getFirstObjectFromItemsArray(tsmResults);

		// Get privilege
		JSONArray array = (JSONArray) obj.get("23311");

		// Set the results
		if (array.size() > 0)
		{
			for (int j = 0; j < array.size(); j++)
			{
				obj = (JSONObject) array.get(j);
				obj = (JSONObject) obj.get("val");
				String id = (String) obj.get("id");
				if ((id != null) && (id.length() > 0))
				{
					if (id.equals("23440"))
					{
						adminInfo.setSystemPrivilege(true);
					}
					else if (id.equals("23441"))
					{
						adminInfo.setPolicyPrivilege(true);
					}
					else if (id.equals("23442"))
					{
						adminInfo.setStoragePrivilege(true);
					}
					else if (id.equals("23443"))
					{
						adminInfo.setOperatorPrivilege(true);
					}
					else if (id.equals("23444"))
					{
						adminInfo.setAnalystPrivilege(true);
					}
					else if (id.equals("23548"))
					{
						adminInfo.setNodePrivilege(true);
					}
					else if (id.equals("23549"))
					{
						adminInfo.setNodePrivilege(true);
					}
				}
			}
		}

		return adminInfo;
	}

	/**
	 * Retrieves the roles of the given TSM administrator, or null if no administrator matches.
	 * 
	 * @param userName
	 *            The name of the administrator.
	 * 
	 */
	public static String[] getAdminPrivilege(String userName)
	{
		// Quotes are doubled so the name cannot end the SQL string literal
		String cmd = "SELECT SYSTEM_PRIV, POLICY_PRIV, STORAGE_PRIV, OPERATOR_PRIV, CLIENT_OWNER FROM admins WHERE " + "ADMIN_NAME='" + userName.toUpperCase().replace("'", "''") + "'";
		String[] result = null;
		TSMCommandResults tsmResults = BaseCmdsProcessor.executeCommand(cmd);
		// Error code 11 yields null, meaning no matching administrator. An admin that matches but
		// has no readable row gives an empty array instead. Any other failure throws.
		if (tsmResults.isOK())
		{
			result = getAdminRoles(tsmResults.getFirstResultAsString());
		}
		else if (tsmResults.getErrorCode() == 11)
		{
			result = null;
		}
		else
		{
			throw new TsmCmdException(tsmResults);
		}
		return result;
	}

	/**
	 * Retrieves the MFA status of the TSM administrator.
	 * 
	 * @param userName
	 *            The name of the administrator.
	 * 
	 */
	public static boolean getAdminMfaStatus(String userName)
	{
		// Quotes are doubled so the name cannot end the SQL string literal
		String cmd = "SELECT MFA_REQUIRED FROM admins WHERE " + "ADMIN_NAME='" + userName.toUpperCase().replace("'", "''") + "'";
		TSMCommandResults tsmResults = BaseCmdsProcessor.executeCommand(cmd);
		boolean result = false;

		if (tsmResults.isOK())
		{
			JSONArray jsonArray = null;
			jsonArray = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());

			JSONObject jo = (JSONObject) jsonArray.get(0);
			String mfaStatus = (String) jo.get("MFA_REQUIRED");

			// The match ignores case, and only these two values count as required. Any other value
			// returns false.
			if (mfaStatus.equalsIgnoreCase("Yes") || mfaStatus.equalsIgnoreCase("Transitional"))
			{
				result = true;
			}
		}
		else
		{
			throw new TsmCmdException(tsmResults);
		}
		return result;
	}

	/**
	 * Maps privilege columns to role names. Null or empty input, or an empty items array, gives an
	 * empty array, never null. System "Yes" yields only SystemAdmin and skips every other check.
	 * Policy and storage grant a role for any value but "No": "** Unrestricted **" gives the full
	 * role, and anything else gives the restricted one. For example, system "No", policy "**
	 * Unrestricted **", storage "No", operator "Yes" and client owner "No" give ["PolicyAdmin",
	 * "OperatorAdmin"].
	 */
	private static String[] getAdminRoles(String adminPriv)
	{
		List<String> results = new ArrayList<String>();
		JSONArray jsonArray = null;

		if (adminPriv != null && !adminPriv.isEmpty())
		{
			jsonArray = JSONUtils.getFirstItemsArray(adminPriv);
			if (jsonArray != null && !jsonArray.isEmpty())
			{
				results.clear();
				JSONObject jo = (JSONObject) jsonArray.get(0);
				String system = (String) jo.get("SYSTEM_PRIV");
				String policy = (String) jo.get("POLICY_PRIV");
				String storage = (String) jo.get("STORAGE_PRIV");
				String operator = (String) jo.get("OPERATOR_PRIV");
				String clientOwner = (String) jo.get("CLIENT_OWNER");

				if (system.equals("Yes"))
				{
					results.add("SystemAdmin");
				}
				else
				{
					if (!policy.equals("No"))
					{
						if (policy.equals("** Unrestricted **"))
						{
							results.add("PolicyAdmin");
						}
						else
						{
							results.add("PolicyRestrictedAdmin");
						}
					}
					if (!storage.equals("No"))
					{
						if (storage.equals("** Unrestricted **"))
						{
							results.add("StorageAdmin");
						}
						else
						{
							results.add("StorageRestrictedAdmin");
						}
					}
					if (operator.equals("Yes"))
					{
						results.add("OperatorAdmin");
					}
					if (!clientOwner.equals("No"))
					{
						results.add("ClientOwnerAdmin");
					}
					// OtherAdmin is added only when no column granted a role, so the result is
					// never empty once a row was read.
					if (results.isEmpty())
					{
						results.add("OtherAdmin");
					}
				}
			}
		}
		return results.toArray(new String[0]);
	}

	/**
	 * Retrieves the administrator contact info.
	 * 
	 * @param userName
	 *            The name of the administrator.
	 * 
	 */
	public static JSONObject getAdminContactInfo(String userName)
	{
		// Quotes are doubled so the name cannot end the SQL string literal
		String cmd = "SELECT EMAIL_ADDRESS FROM admins WHERE " + "ADMIN_NAME='" + userName.toUpperCase().replace("'", "''") + "'";
		// Returns the first row's object, which holds only the EMAIL_ADDRESS column.
		return JSONUtils.getFirstObjectFromItemsArray(BaseCmdsProcessor.getJSONData(cmd));
	}

}
