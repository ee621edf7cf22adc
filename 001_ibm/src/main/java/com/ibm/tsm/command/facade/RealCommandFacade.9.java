package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.policy.PolicyCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.servers.ConnectStatus;
import com.ibm.tsm.command.servers.ConnectionCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.gui.rest.FreeFormCmdsProcessor;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements the command facade by delegating to the command processors.
 * Each method is wrapped by logging join points that record entry, return
 * and failure.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements
    ICommandFacade
{
  // -----------------------------------------------------------------
  // Data
  // -----------------------------------------------------------------
  private static JoinPoint.StaticPart ajc$tjp_218;
  /**
   * Each static part belongs to exactly one method below, numbered 218 through 241 in declaration
   * order. A new method needs its own field, because a shared field would record its calls under
   * the other method.
   */
  private static JoinPoint.StaticPart ajc$tjp_219;
  private static JoinPoint.StaticPart ajc$tjp_220;
  private static JoinPoint.StaticPart ajc$tjp_221;
  private static JoinPoint.StaticPart ajc$tjp_222;
  private static JoinPoint.StaticPart ajc$tjp_223;
  private static JoinPoint.StaticPart ajc$tjp_224;
  private static JoinPoint.StaticPart ajc$tjp_225;
  private static JoinPoint.StaticPart ajc$tjp_226;
  private static JoinPoint.StaticPart ajc$tjp_227;
  private static JoinPoint.StaticPart ajc$tjp_228;
  private static JoinPoint.StaticPart ajc$tjp_229;
  private static JoinPoint.StaticPart ajc$tjp_230;
  private static JoinPoint.StaticPart ajc$tjp_231;
  private static JoinPoint.StaticPart ajc$tjp_232;
  private static JoinPoint.StaticPart ajc$tjp_233;
  private static JoinPoint.StaticPart ajc$tjp_234;
  private static JoinPoint.StaticPart ajc$tjp_235;
  private static JoinPoint.StaticPart ajc$tjp_236;
  private static JoinPoint.StaticPart ajc$tjp_237;
  private static JoinPoint.StaticPart ajc$tjp_238;
  private static JoinPoint.StaticPart ajc$tjp_239;
  private static JoinPoint.StaticPart ajc$tjp_240;
  private static JoinPoint.StaticPart ajc$tjp_241;

  // -----------------------------------------------------------------
  /**
   * @param input
   *  the policy set to activate
   * @return the command results
   */
  @Override
  public TSMCommandResults activatePolicySet(ActivatePolicySetBean input)
  {
    // The join point is built outside the try, so a failure while building it is not passed to
    // afterThrowing.
    JoinPoint point = Factory.makeJP(ajc$tjp_218, this, this, input);
    try {
      // Only entry and failure are recorded here. The returned results are not passed to the
      // logger.
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_218, point);
      // A new processor is created on every call, so nothing is kept between calls.
      PolicyCmdsProcessor cmd = new PolicyCmdsProcessor();
      TSMCommandResults tsmCmdResults = cmd.activatePolicySet(input);
      return tsmCmdResults;
    } catch (Throwable throwable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_218);
      // Rethrowing the caught Throwable compiles without a throws clause because the try body
      // throws only unchecked exceptions. A checked exception thrown by a call here would need a
      // throws clause on the method and on the interface.
      throw throwable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * Executes the commands
   * 
   * @param serverName
   * @param strings
   * @return results
   */
  @Override
  public TSMCommandResults executeCommands(String serverName, String[] strings)
  {
    // The strings array is the second argument of the five-argument overload, so it stays a single
    // recorded argument.
    JoinPoint point = Factory.makeJP (ajc$tjp_219, this, this, serverName, strings);
    try {
      // Entry and failure are logged here, but the results are not passed to afterReturning.
      AJLogger.aspectOf ().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c (ajc$tjp_219, point);

      // Start the new command execution
      TSMCommandResults results = _executeCommands (serverName, strings);
      return results;
    }
    catch (Throwable t) {
      AJLogger.aspectOf ().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c (t, ajc$tjp_219);
      throw t;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The replication headerData in a JSONString
   */
  @Override
  public JSONString getReplicationL2HeaderData()
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_220, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_220, point);
      JSONString ret = ReplicationCmdsProcessor.getReplicationL2HeaderData();
      // afterReturning runs inside the try. If the logger throws here, afterThrowing also runs and
      // that exception replaces the normal return.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_220);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_220);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   */
  @Override
  public JSONString getReplicationSummary(String srcServer,
                                          String tgtServer)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_221, this, this, srcServer, tgtServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_221, point);
      JSONString ret = ReplicationCmdsProcessor.getReplicationSummary(srcServer, tgtServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_221);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_221);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The replication queue in a JSONObject
   */
  @Override
  public JSONObject getReplicationQueue(String sourceServer, String targetServer)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_222, this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_222, point);
      JSONObject ret = ReplicationCmdsProcessor.getReplicationQueue(sourceServer, targetServer);
      // The $4 variant is the one used for every JSONObject result in this class. JSONString
      // results use $3 and JSONArray results use $5, so the variant has to change if a return type
      // changes.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_222);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_222);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The recent replication history in a JSONObject
   */
  @Override
  public JSONObject getRecentHistory(String sourceServer, String targetServer)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_223, this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_223, point);
      JSONObject ret = ReplicationCmdsProcessor.getRecentHistory(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_223);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_223);
      throw localThrowable;
    }
  }
  // -----------------------------------------------------------------
  /**
   * 
   * @return The replication node pairs in a JSONArray
   */
  @Override
  public JSONArray getReplicationPairs()
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_224, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_224, point);
      JSONArray ret = ReplicationCmdsProcessor.getReplicationPairs();
      // JSONArray results go to the $5 variant.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_224);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_224);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return Json String
   */
  @Override
  public JSONString getAverageRateOver2Weeks(String sourceServer,
                                             String targetServer)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_225,
                                      this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_225, point);
      JSONString ret = ReplicationCmdsProcessor.getAverageRateOver2Weeks(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_225);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_225);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return Json String
   */
  @Override
  public JSONString getDataReplicatedOver2Weeks(String sourceServer,
                                                String targetServer)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_226,
                                      this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_226, point);
      JSONString ret = ReplicationCmdsProcessor.getDataReplicatedOver2Weeks(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_226);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_226);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * Always returns null.
   */
  @Override
  public JSONObject getFrontEndCapacity()
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_227, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_227, point);
      JSONObject ret = null;
      // The logger always receives null here, which matches the value returned.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_227);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_227);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The percentage of SUR occupancy text in a JSONString
   */
  @Override
  public JSONString getSUROccupancy()
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_228, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_228, point);
      JSONString ret = ServerCmdsProcessor.getSUROccupancy();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_228);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_228);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return GenericBean
   */
  @Override
  public GenericBean serverPairConnection(ServerPairConnectionBean input)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_229, this, this, input);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_229, point);
      // The result bean is returned without an afterReturning record.
      GenericBean ret = ConnectionCmdsProcessor.serverPairConnection(input);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_229);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return ConnectStatus
   */
  @Override
  public ConnectStatus verifyServersConnectivity(String server1,
                                                 String server2)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_230, this, this, server1, server2);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_230, point);
      // Only entry and failure are logged, and the ConnectStatus result is not passed to the
      // logger.
      ConnectStatus ret = ConnectionCmdsProcessor.verifyServersConnectivity(server1, server2);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_230);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * This is a common method to process the query replschedule command.
   *
   * @param sourceServer
   * @return the TOC and schedule
   */
  @Override
  public JSONObject getServerReplicationInfo (String sourceServer)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_231, this, this, sourceServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_231, point);
      // The data comes from getReplicationSchedule, even though this method has a different name.
      JSONObject ret = ReplicationCmdsProcessor.getReplicationSchedule(sourceServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_231);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_231);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return whether the server has custom replication schedules
   */
  @Override
  public boolean hasCustomReplicationSchedules (String serverName)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_232, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_232, point);
      // A primitive boolean result is returned without an afterReturning record.
      boolean ret = ReplicationCmdsProcessor.hasCustomReplicationSchedules(serverName);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_232);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return The replication nodes in a JSONArray
   */
  @Override
  public JSONArray getReplicationNodes(String sourceServer,
                                       String targetServer)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_233, this, this,
                                      sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_233, point);
      JSONArray ret = ReplicationCmdsProcessor.getReplicationNodes(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_233);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_233);
      throw localThrowable;
    }
  }
  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#issueFreeFormCommand
   *      (java.lang.String server, java.lang.String cmd)
   */
  @Override
  public JSONString issueFreeFormCommand(String serverName, String command)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_234, this, this, serverName, command);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_234, point);
      FreeFormCmdsProcessor ffCmdsProcessor = new FreeFormCmdsProcessor();
      // The unconfirmed variant is used here, while issueFreeFormConfirmedCommand calls
      // freeFormConfirmedCmd. If the results bean is null, getAllResults throws, the failure is
      // logged, and the exception propagates.
      TSMCommandResults ffRawResultsBean = ffCmdsProcessor.freeFormUnconfirmedCmd(serverName, command);
      JSONString ret = ffRawResultsBean.getAllResults();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_234);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_234);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#issueFreeFormConfirmedCommand
   *      (java.lang.String server, java.lang.String cmd)
   */
  @Override
  public JSONString issueFreeFormConfirmedCommand(String serverName, String command)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_235, this, this, serverName, command);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_235, point);
      FreeFormCmdsProcessor ffCmdsProcessor = new FreeFormCmdsProcessor();
      // This is the confirmed variant of the free-form command. Apart from this call it matches
      // issueFreeFormCommand.
      TSMCommandResults ffRawResultsBean = ffCmdsProcessor.freeFormConfirmedCmd(serverName, command);
      JSONString ret = ffRawResultsBean.getAllResults();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_235);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_235);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#getAllClients()
   */
  @Override
  public JSONString getAllClients()
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_236, this, this);
    try
    {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_236, point);
      ClientCmdsProcessor tester = new ClientCmdsProcessor();
      // The client list is built by a new ClientCmdsProcessor on each call.
      JSONString json = tester.apiGetAllClients();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(json, ajc$tjp_236);
      return json;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_236);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @param serverName  server name
   * @param clientName  client name (can have wildcard)
   * @return JSONString list of clients that match the input
   * @see com.ibm.tsm.command.facade.ICommandFacade#getClientAtRisk(java.lang.String, java.lang.String)
   */
  @Override
  public JSONString getClientAtRisk(String serverName, String clientName)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_237, this, this, serverName, clientName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_237, point);
      ClientCmdsProcessor tester = new ClientCmdsProcessor();
      // The clientName may contain a wildcard and is passed through unchanged.
      JSONString json = tester.apiGetAtRiskClient(serverName, clientName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(json, ajc$tjp_237);
      return json;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_237);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#getClientCounts(java.lang.String)
   */
  @Override
  public JSONString getClientCounts(String serverName)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_238, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_238, point);
      // The counts come from the static ServerCmdsProcessor method, not from a ClientCmdsProcessor
      // instance.
      JSONString ret = ServerCmdsProcessor.getClientCounts(serverName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_238);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_238);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * Get STG pool directory
   * @see com.ibm.tsm.command.facade.ICommandFacade#getSTGPoolDirectories(java.lang.String)
   */
  @Override
  public JSONArray getSTGPoolDirectories(String serverName)
  {
    JoinPoint point = Factory.makeJP(ajc$tjp_239, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_239, point);
      // JSONArray results go to the $5 variant of afterReturning.
      JSONArray ret = StorageCmdsProcessor.getSTGPoolDirectories(serverName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_239);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_239);
      throw localThrowable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * Get tape pool for offload
   * @see com.ibm.tsm.command.facade.ICommandFacade#getTapePoolsForOffload(java.lang.String)
   */
  @Override
  public JSONString getTapePoolsForOffload(String serverName)
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_240, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_240, point);
      JSONString ret = StorageCmdsProcessor.getTapePoolsForOffload(serverName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_240);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_240);
      throw localThrowable;
    }
  }

  /**
   * Returns the replication state for the given client nodes as a JSONObject. Entry, return and
   * failure are logged like the other methods.
   */
  @Override
  public JSONObject getClientsReplicationState(String[] clientNodes)
  {
    // The casts make clientNodes a single join point argument. A bare String[] would match the
    // Factory.makeJP overload that takes an Object[] of arguments, so each client name would be
    // recorded as a separate argument.
    JoinPoint point = Factory.makeJP(ajc$tjp_241, (Object) this, (Object) this, (Object) clientNodes);
    try
    {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_241, point);
      // The whole array goes to the static ClientCmdsProcessor method, which handles empty or null
      // input.
      JSONObject ret = ClientCmdsProcessor.getClientsReplicationState(clientNodes);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_241);
      return ret;
    } catch (Throwable localThrowable) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(localThrowable, ajc$tjp_241);
      throw localThrowable;
    }
    
  }
}
