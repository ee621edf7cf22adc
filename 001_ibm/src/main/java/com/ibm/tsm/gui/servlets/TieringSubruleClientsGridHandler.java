/*
 * Serves the client grids for storage tiering rules and sub-rules by branching on gridDataBean.
 * Each branch reads its own extra parameters and gets a JSONArray from a static
 * StorageRulesCmdsProcessor method. It passes the firstLoad flag, the panel instance ID, the
 * server name and the parent rule name along with those extra parameters. The single resulting
 * array is then handed to the inherited processResults. Failures are reported as JSON through
 * ServerGridDataHandler.sendErrorResults.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.storage.StorageRulesCmdsProcessor;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server Grid Data handler that does the processing when a server grid needs to get its data
 * 
 * This class gets called when stores of type 'TieringSubruleClientsGridHandler' get used in a mainpage
 */

@SuppressWarnings("serial")
@WebServlet(urlPatterns = {"/TieringSubruleClientsGridHandler/*"})
public class TieringSubruleClientsGridHandler extends BaseServerGridDataHandler {
    private static final long serialVersionUID = 1L;

    @Override
    protected void handlePost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {

        try {
            String primaryKey = request.getParameter("primaryKey");
            String gridDataBean = request.getParameter("gridDataBean");
            String serverName = request.getParameter("serverName");
            String parentRuleName = request.getParameter("parentRuleName");
            // Boolean.parseBoolean is true only for "true" in any letter case. A missing or other
            // value gives false.
            Boolean firstLoad = Boolean.parseBoolean(request.getParameter("firstLoad"));
            String panelInstanceID = request.getParameter("panelInstanceID");

            logger.debug("TieringSubruleClientsGridHandler %s %s %s %s %s %s",
                    "primaryKey=" + primaryKey,
                    "gridDataBean=" + gridDataBean,
                    "panelInstanceID=" + panelInstanceID,
                    "serverName=" + serverName,
                    "parentRuleName=" + parentRuleName,
                    "firstLoad=" + firstLoad);

            // resultsArray stays null unless one of the branches below matches.
            JSONArray resultsArray = null;

            // A missing gridDataBean throws NullPointerException here, and the catch block reports
            // it.
            if (gridDataBean.equals("subruleMembersGrid")) {
            	String subruleName = request.getParameter("subruleName");
            	logger.debug("TieringSubruleClientsGridHandler %s",
						"subruleName=" + subruleName);

				// Lists the clients that are already members of the given sub-rule under the
				// parent rule.
				resultsArray = StorageRulesCmdsProcessor.getTieringSubruleClientMembersGridData(firstLoad, 
            			panelInstanceID,
            			serverName,
            			parentRuleName,
            			subruleName);
            } else if (gridDataBean.equals("addSubruleClientsGrid")) {
            	// gridMode chooses which candidate clients the processor returns for adding to a
            	// sub-rule.
            	String gridMode  = request.getParameter("gridMode");
            		
        		resultsArray = StorageRulesCmdsProcessor.getTieringSubruleClientCandidatesGridData(firstLoad,
            			panelInstanceID,
            			gridMode,
            			serverName,
            			parentRuleName);
            } else if (gridDataBean.equals("viewSubruleClientsGrid")){
            	String subruleName = request.getParameter("subruleName");
            	String node = request.getParameter("node");
            	String sqlPattern = request.getParameter("sqlPattern");
                logger.debug("TieringSubruleClientsGridHandler %s",
                                "subruleName=" + subruleName);
                
                // node and sqlPattern narrow the view to specific clients of the sub-rule. They
                // are passed on unchanged, and missing values arrive as null.
                resultsArray = StorageRulesCmdsProcessor.getTieringSubruleViewSpecificClientsGridData(firstLoad,
    					panelInstanceID,
    					serverName,
    					parentRuleName,
    					subruleName,
    					node,
    					sqlPattern);
            } else if (gridDataBean.equals("tieringClientsOverviewGrid")){
            	String tierType  = request.getParameter("tierType");
            	String tierDelay  = request.getParameter("tierDelay");
            	String parentTargetPool  = request.getParameter("parentTargetPool");
            	String ruleType = request.getParameter("ruleType"); 
            	
            	// The tier type, delay, target pool and rule type parameters are passed through
            	// unchanged to build the overview of clients under the parent rule.
            	resultsArray = StorageRulesCmdsProcessor.getTieringClientsOverviewGridData(firstLoad,
    					panelInstanceID,
    					serverName,
    					parentRuleName,
    					tierType, 
    					tierDelay,
    					parentTargetPool,
    					ruleType);
            }
            

            // processResults runs after every branch, so an unmatched gridDataBean still reaches
            // it with a null array.
            processResults(request, response, resultsArray, primaryKey);
        } catch (Exception e) {
            ServerGridDataHandler.sendErrorResults(request, response, e);
        }
    }
}
