/*
 * Serves grid rows for the rule client chooser panels by branching on the gridDataBean request
 * parameter and asking the CommandFacade singleton for a stream of JSON rows. Each branch reads
 * its own extra parameters, logs them, and then calls the inherited processResults with the stream
 * and the caller's primary key. Any exception, including one raised while parsing parameters, is
 * turned into a JSON error reply by ServerGridDataHandler.sendErrorResults.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;

import java.io.IOException;
import java.util.stream.Stream;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server Grid Data handler that does the processing when a server grid needs to get its data
 * 
 *  This class gets called when stores of type 'RuleClientsChooserGridHandler' get used in a mainpage
 */
@SuppressWarnings("serial")
@WebServlet(urlPatterns = {"/RuleClientsChooserGridHandler/*"})
public class RuleClientsChooserGridHandler extends BaseServerGridDataHandler {
	private static final long serialVersionUID = -4578221145646958729L;

	// Reads the shared parameters first and then picks exactly one branch. A request with no
	// gridDataBean throws a NullPointerException at the first equals call, and the catch block
	// reports it as an error.
	@SuppressWarnings("unchecked")
	@Override
	protected void handlePost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		
		try {
			String primaryKey = request.getParameter("primaryKey");
			String gridDataBean = request.getParameter("gridDataBean");
			String server = request.getParameter("server");
			String panelInstanceID = request.getParameter("panelInstanceID");
			
			logger.debug("RuleClientsChooserGridHandler %s %s %s %s %s %s",
					"primaryKey=" + primaryKey,
					"gridDataBean=" + gridDataBean,
					"panelInstanceID=" + panelInstanceID,
					"server=" + server);
			
			// Retention members: the rule name comes from clientRule, and the view filter and JSON
			// search pattern are passed through to the facade unchanged.
			if (gridDataBean.equals("retentionRuleMembersGrid")){
				String retentionRuleName = request.getParameter("clientRule");
				String viewType = request.getParameter("filterType");
				// The pattern parameter is parsed as JSON before the facade call, so a malformed
				// pattern fails here and is reported through the catch block.
				JSONObject pattern = JSONObject.parse(request.getParameter("pattern"));
				logger.debug("RuleClientsChooserGridHandler %s %s %s", 
						"server=" + server,
						"retentionRuleName=" + retentionRuleName, 
						"viewType=" + viewType);
				
				Stream<JSONObject> resultStream = CommandFacade.getInstance().getRetentionMembersGridData(panelInstanceID, server, retentionRuleName, viewType, pattern);	
				processResults(request, response, resultStream, primaryKey);			
			} else if (gridDataBean.equals("addRetRuleClientsGrid") || gridDataBean.equals("simpleNodeGroupsGrid")  ){
				String retentionRuleName = request.getParameter("clientRule");
				String gridMode  = request.getParameter("gridMode");
				logger.debug("RuleClientsChooserGridHandler %s %s %s", 
						"server=" + server,
						"retentionRuleName=" + retentionRuleName, 
						"gridMode=" + gridMode);
				
				Stream<JSONObject> resultStream = CommandFacade.getInstance().getRetentionCandidateMemberGridData(panelInstanceID, gridMode, server, retentionRuleName);		
				processResults(request, response, resultStream, primaryKey);	
			} else if (gridDataBean.equals("replicationSubruleMembersGrid")){
				// Replication sub-rule grids take the rule name from parentRule, not clientRule,
				// but otherwise mirror the retention branches.
				String ruleName = request.getParameter("parentRule");
				String viewType = request.getParameter("filterType");
				JSONObject pattern = JSONObject.parse(request.getParameter("pattern"));
				logger.debug("RuleClientsChooserGridHandler %s %s %s", 
						"server=" + server,
						"parentRuleName=" + ruleName, 
						"viewType=" + viewType);
				
				Stream<JSONObject> resultStream = CommandFacade.getInstance().getReplicationSubruleMembersGridData(panelInstanceID, server, ruleName, viewType, pattern);	
				processResults(request, response, resultStream, primaryKey);			
			} else if (gridDataBean.equals("addReplSubruleClientsGrid")){
				// Candidate clients for a replication sub-rule, selected by gridMode and the
				// parent rule.
				String ruleName = request.getParameter("parentRule");
				String gridMode  = request.getParameter("gridMode");
				logger.debug("RuleClientsChooserGridHandler %s %s %s", 
						"server=" + server,
						"parentRuleName=" + ruleName, 
						"gridMode=" + gridMode);
				
				Stream<JSONObject> resultStream = CommandFacade.getInstance().getReplicationSubruleCandidateMemberGridData(panelInstanceID, gridMode, server, ruleName);		
				processResults(request, response, resultStream, primaryKey);	
			}
		} catch (final Exception e) {
			// Checked and unchecked failures alike end up here, so the client always gets a JSON
			// error body instead of a servlet error page.
			ServerGridDataHandler.sendErrorResults(request, response, e);
		}
	}
}
