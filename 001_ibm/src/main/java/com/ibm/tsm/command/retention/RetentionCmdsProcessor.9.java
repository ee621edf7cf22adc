package com.ibm.tsm.command.retention;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import java.util.List;
import java.util.concurrent.Callable;

public class RetentionCmdsProcessor extends BaseCmdsProcessor {

  // Loads the contents of a retention set for a node and file space.
  private static class RetentionSetContentsGridDataLoader implements Callable<List<JSONObject>> {
    private final String server;
    private final String nodeName;
    private final String fsid;
    private final String retsetId;

    public RetentionSetContentsGridDataLoader(String server, String nodeName, String fsid, String retsetId)
    {
      this.server = server;
      this.nodeName = nodeName;
      this.fsid= fsid;
      this.retsetId = retsetId;
    }

    public String getCacheID()
    {
      // Joins server, node, file space and retention set ID in that order, with no separator
      // between them.
      return server + nodeName + fsid + retsetId;
    }

    @Override
    public JSONArray call() throws Exception
    {
      // The named select is filled with the four constructor values in field order.
      String command = TsmSelectFactory.getSelectCommand("get_retention_set_contents_by_node", server, nodeName, fsid, retsetId);
      // Only the first items array of the server's reply is kept and returned.
      return JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(server, command));
    }
  }
}
