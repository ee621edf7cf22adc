/*
 * Builds a task of admin commands that move, check in or update storage volumes, one or two
 * commands for each entry in moveList, then refreshes volume tables when the task finishes.
 * getCommands picks task messages from the first entry and defines curried builders that each add
 * a lazily built AdminCommand to one shared CommandTaskBuilder. It then dispatches every entry by
 * its COMMAND string and wraps the builder's finish handler. The serialized fields apply to all
 * entries; only volume name, library status and command kind vary per entry.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.tasks.ATaskBeanGeneric;
import com.ibm.tsm.gui.tasks.TaskNLS;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public class MoveRetentionMediaBean extends ATaskBeanGeneric.ATaskBean  {
 	private static final long serialVersionUID = 8887250669871723463L;
	/**
	 * Each constant binds the message keys for one kind of step; MOVE, CHECKIN and UPDATE share a
	 * task title and summaries, while UPDATE_VOLUME_ONLY has its own task-level keys.
	 */
	public enum MoveMsgs implements TaskNLS.ITaskNLS {
		@TaskNLS(task_title="moveMediaTitle", task_start="moveMediaTaskStart", step_start="moveMediaStart",
				step_success="moveMediaSuccess", step_failed="moveMediaFailed", step_cancel="moveMediaCancel",
				task_success_summary="moveMediaSummary", task_failed_summary="moveMediaSummaryFailed") MOVE,
		@TaskNLS(task_title="moveMediaTitle", task_start="moveMediaTaskStart", step_start="checkinLibvolStart",
			step_success="checkinLibvolSuccess", step_failed="checkinLibvolFailed", step_cancel="checkinLibvolCancel",
			task_success_summary="moveMediaSummary", task_failed_summary="moveMediaSummaryFailed") CHECKIN,
		@TaskNLS(task_title="moveMediaTitle", task_start="moveMediaTaskStart", step_start="updateVolumeStart",
			step_success="updateVolumeSuccess", step_failed="updateVolumeFailed", step_cancel="updateVolumeCancel",
			task_success_summary="moveMediaSummary", task_failed_summary="moveMediaSummaryFailed") UPDATE,
		@TaskNLS(task_title="updateVolTitle", task_start="updateVolTaskStart", step_start="updateVolumeAttrStart", 
			step_success="updateVolumeAttrSuccess", step_failed="updateVolumeAttrFailed", step_cancel="updateVolumeAttrCancel", 
			task_success_summary="updateVolSummary", task_failed_summary="updateVolSummaryFailed") UPDATE_VOLUME_ONLY,
	}
	
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);
	
	/**
	 * One volume entry; getCommands reads the private fields directly, and COMMAND selects which
	 * command or commands the entry produces.
	 */
	public static class MoveObject extends JSONAble {
		private static final long serialVersionUID = -7116272930013154973L;
		private String VOLUME_NAME;
		private String LIBVOL_STATUS;
		private String COMMAND;
		
		public void setVOLUME_NAME(String vOLUME_NAME) {
			VOLUME_NAME = vOLUME_NAME;
		}
		public void setLIBVOL_STATUS(String lIBVOL_STATUS) {
			LIBVOL_STATUS = lIBVOL_STATUS;
		}
		public void setCOMMAND(String cOMMAND) {
			COMMAND = cOMMAND;
		}
	}
	/**
	 * Starts empty, so setMoveList must supply at least one entry with a non-null COMMAND before
	 * getCommands, which reads element zero and switches on each COMMAND.
	 */
	@JSONSerializable
	private MoveObject[] moveList = new MoveObject[0];
	@JSONSerializable
	private String SERVER, LOCATION, ACCESS, TOSTATE, LIBRARY, LIBRARY_MANAGER, POOL_NAME, RETENTIONSET_ID;
	@JSONSerializable
	private String MOVE_TYPE;
	@JSONSerializable
	private String INCLUDE_DBB;
	@JSONSerializable
	private Integer POOL_TYPE;

	@Override
	public ATaskBeanGeneric<ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder getCommands() {

		// task messages follow the first entry: UPDATE_VOLUME_ONLY if it asks for it, MOVE otherwise
		MoveMsgs nls = moveList[0].COMMAND.equals(MoveMsgs.UPDATE_VOLUME_ONLY.name()) ? MoveMsgs.UPDATE_VOLUME_ONLY : MoveMsgs.MOVE;

        // All commands added below go into this one builder, and they keep the order of moveList.
        ATaskBeanGeneric<ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder commands = this.builder(nls);
        
        // The supplier is lambda code run only when the builder invokes it, so it reads MOVE_TYPE,
        // TOSTATE, LOCATION and INCLUDE_DBB at that moment, not when the entry is added.
        Function<MoveMsgs, Consumer<MoveObject>> move_cmd_builder = cmd -> move -> {
        	commands.add(SERVER, (ATaskBeanGeneric.CommandAdminSupplier) () -> AdminCommand.create(cmd, MOVE_TYPE, b -> b
        			.addPositionalParm("volume_name", move.VOLUME_NAME)
        			.addKeywordParm("tostate", TOSTATE)
        			.addKeywordParm("tolocation", LOCATION)
        			.addKeywordParm("source", INCLUDE_DBB)), cmd.insert_default(move.VOLUME_NAME)
        		);        	
        };

        Function<MoveMsgs, Consumer<MoveObject>> checkin_cmd_builder = cmd -> checkin -> {
        	// Checkin goes to LIBRARY_MANAGER when it is non-empty and to SERVER otherwise; for
        	// example an empty LIBRARY_MANAGER sends it to SERVER. Barcode search and a wait time
        	// of zero are fixed.
        	commands.add(LIBRARY_MANAGER != null && LIBRARY_MANAGER.length()>0 ? LIBRARY_MANAGER : SERVER, (ATaskBeanGeneric.CommandAdminSupplier) () ->
    			AdminCommand.create(cmd, "LIBVOL", b2 -> b2
    			.addPositionalParm("library_name", LIBRARY)
    			.addKeywordParm("search", "a")
    			.addKeywordParm("checklabel", "barcode")
    			.addKeywordParm("vollist", checkin.VOLUME_NAME)
    			.addKeywordParm("status", checkin.LIBVOL_STATUS)
    			.addKeywordParm("waittime", "0")), cmd.insert_default(checkin.VOLUME_NAME)
    			);
        };

        // Curried three ways: message constant, then the operation verb, then the entry. This lets
        // UPDATE_VOLUME_ONLY keep its own messages while sending the same verb.
        Function<MoveMsgs, Function<String, Consumer<MoveObject>>> update_cmd_builder = cmd -> operation -> update -> {
        	commands.add(SERVER, (ATaskBeanGeneric.CommandAdminSupplier) () -> {
            	AdminCommand ac = AdminCommand.create(operation, "VOLUME", b3 -> b3.addPositionalParm("volume_name", update.VOLUME_NAME));
            	// LOCATION and ACCESS are added only when non-null, so an empty string still adds
            	// the keyword.
            	if(LOCATION != null)
            		ac.addKeywordParm("location", LOCATION);
            	if(ACCESS != null)
            		ac.addKeywordParm("access", ACCESS);
            	return ac;
        		}, cmd.insert_default(update.VOLUME_NAME));
        };

        // Starts as no-op consumers; each case replaces the matching one before calling it with
        // the entry.
        Consumer<MoveObject> move_cmd = nop -> {}, checkin_cmd = nop -> {}, update_cmd = nop -> {};
        for (MoveObject volume : moveList) {
           switch (volume.COMMAND) {
    	        case "MOVE":	move_cmd = move_cmd_builder.apply(MoveMsgs.MOVE); move_cmd.accept(volume); break;
    	        case "CHECKIN":	checkin_cmd = checkin_cmd_builder.apply(MoveMsgs.CHECKIN); checkin_cmd.accept(volume); break;
    	        // Uses UPDATE_VOLUME_ONLY messages but the UPDATE name as the verb, so both cases
    	        // issue the same command.
    	        case "UPDATE_VOLUME_ONLY":	update_cmd = update_cmd_builder.apply(MoveMsgs.UPDATE_VOLUME_ONLY).apply(MoveMsgs.UPDATE.name()); update_cmd.accept(volume); break;
    	        case "UPDATE":	update_cmd = update_cmd_builder.apply(MoveMsgs.UPDATE).apply(MoveMsgs.UPDATE.name()); update_cmd.accept(volume); break;
    	        // Adds the update first and then the checkin for the same volume, so the checkin
    	        // step follows the update in the task.
    	        case "UPDATE-CHECKIN":	
    	        	update_cmd = update_cmd_builder.apply(MoveMsgs.UPDATE).apply(MoveMsgs.UPDATE.name()); update_cmd.accept(volume);
    	        	checkin_cmd = checkin_cmd_builder.apply(MoveMsgs.CHECKIN); checkin_cmd.accept(volume);
    	        	break;
    	        // An entry whose COMMAND matches no case adds nothing.
    	        default: break;
           }
        }

        // refresh the affected volume views when the task finishes
        Consumer<ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask> wrap = commands.onTaskFinished; // wrap current onFinished consumer(s) with cmd-specific
         // The prior handler is captured in wrap before replacing it, so it still runs after the
         // refreshes; reading onTaskFinished inside the new lambda would call the new handler
         // again.
         commands.onTaskFinished = (task) -> {
         // The library table is refreshed only when both LIBRARY and LIBRARY_MANAGER are
         // non-empty.
         if ((LIBRARY != null) && !LIBRARY.isEmpty() && (LIBRARY_MANAGER != null) && !LIBRARY_MANAGER.isEmpty())
          BaseCmdsProcessor.submitAsyncCommand(() -> HeartbeatRPC.tapeLibraryVolumesTableRefresh(LIBRARY_MANAGER, LIBRARY, true));
         // A pool refresh takes precedence; the retention set is refreshed only when POOL_NAME is
         // null. A null POOL_TYPE becomes -1, so it takes the plain volumes refresh.
         if (POOL_NAME != null) {
          // pool type 6 is a retention pool
          if (6 == (Optional.ofNullable(POOL_TYPE).orElse(-1)))
           BaseCmdsProcessor.submitAsyncCommand(() -> HeartbeatRPC.retentionPoolVolumesRefresh(SERVER, POOL_NAME, true));
          else
           BaseCmdsProcessor.submitAsyncCommand(() -> HeartbeatRPC.volumesRefresh(SERVER, POOL_NAME, true));
         } else if (RETENTIONSET_ID != null)
          BaseCmdsProcessor.submitAsyncCommand(() -> HeartbeatRPC.retentionSetVolumesRefresh(SERVER, RETENTIONSET_ID, true));
         wrap.accept(task);
        };
        
        return commands;
	}

	/**
	 * Replaces the whole list.
	 */
	public void setMoveList(MoveObject[] moveList) {
		this.moveList = moveList;
	}
	public void setSERVER(String sERVER) {
		SERVER = sERVER;
	}
	public void setLOCATION(String lOCATION) {
		LOCATION = lOCATION;
	}
	public void setTOSTATE(String tOSTATE) {
		TOSTATE = tOSTATE;
	}
	public void setLIBRARY(String lIBRARY) {
		LIBRARY = lIBRARY;
	}
	public void setLIBRARY_MANAGER(String lIBRARY_MANAGER) {
		LIBRARY_MANAGER = lIBRARY_MANAGER;
	}
	public void setPOOL_NAME(String pOOL_NAME) {
		POOL_NAME = pOOL_NAME;
	}
	public void setRETENTIONSET_ID(String rETENTIONSET_ID) {
		RETENTIONSET_ID = rETENTIONSET_ID;
	}
	public void setMOVE_TYPE(String mOVE_TYPE) {
		MOVE_TYPE = mOVE_TYPE;
	}
	public void setINCLUDE_DBB(String iNCLUDE_DBB) {
		INCLUDE_DBB = iNCLUDE_DBB;
	}
	public void setACCESS(String aCCESS) {
		ACCESS = aCCESS;
	}
	public void setPOOL_TYPE(Integer pOOL_TYPE) {
		POOL_TYPE = pOOL_TYPE;
	}
}
