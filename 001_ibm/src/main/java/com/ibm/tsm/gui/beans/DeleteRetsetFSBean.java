/*
 * Builds the server commands that delete filespaces from retention sets for one client node. The
 * bean is filled through its setters with NODE_NAME and an array of DeleteRetsetObject entries.
 * getCommands then turns each entry into a DELETE RETSET command queued on that entry's own
 * server. Each command reports progress through the message keys of DeleteMsgs.DELETE_RETSET_FS.
 * NODE_NAME is shared by every entry, while the set id, filespace list and target server come from
 * each entry.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.gui.tasks.ATaskBeanGeneric;
import com.ibm.tsm.gui.tasks.TaskNLS;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.function.Consumer;
import java.util.function.Function;

public class DeleteRetsetFSBean extends ATaskBeanGeneric.ATaskBean {

	/**
	 * Ties the task title, per-step and summary message keys to one constant, which getCommands
	 * passes both to the builder and to each added command.
	 */
	public enum DeleteMsgs implements TaskNLS.ITaskNLS {
		@TaskNLS(task_title = "deleteRetsetFSTitle", task_start = "deleteRetsetFSTaskStart", //
		         step_start = "deleteRetsetFSStart", step_success = "deleteRetsetFSSuccess", step_failed = "deleteRetsetFSFailed", step_cancel = "deleteRetsetFSCancel", //
		         task_success_summary = "deleteRetsetFSSummary", task_failed_summary = "deleteRetsetFSSummaryFailed")
		DELETE_RETSET_FS
	}

	private static final long serialVersionUID = -2628224378187107725L;

	/**
	 * Holds one delete request: the server to run on, the retention set id and the filespace list.
	 * The fields are read directly by getCommands, so they have setters but no getters.
	 */
	public static class DeleteRetsetObject extends JSONAble {
		private static final long serialVersionUID = -18067084356139351L;
		private String			SERVER;
		private String			SETID;
		private String			FILESPACE_LIST;

		public void setSERVER(String server) {
			this.SERVER = server;
		}

		public void setSETID(String setid) {
			this.SETID = setid;
		}
		
		public void setFILESPACE_LIST(String fslist) {
			this.FILESPACE_LIST = fslist;
		}
	}

	@Override
	public ATaskBeanGeneric<ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder getCommands() {
		DeleteMsgs delete_retset_msgs = DeleteMsgs.DELETE_RETSET_FS;
		final ATaskBeanGeneric<ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder commands = builder(delete_retset_msgs);

        Function<DeleteMsgs, Consumer<DeleteRetsetObject>> delete_cmd_builder = deleteMsgs -> {
			return deleteObj -> {

				// The command is passed as a supplier, so AdminCommand.create runs and reads
				// NODE_NAME and the entry's fields only when the builder invokes it. The message
				// inserts the SETID, so progress text names the set. For set 5, node N1 and list
				// "1,2", this gives DELETE RETSET 5 N1 1,2 NAMETYPE=FSID.
				commands.add(deleteObj.SERVER, () -> AdminCommand.create("DELETE", "RETSET", builder -> {
					builder.addPositionalParm("FIRST", deleteObj.SETID)
					       .addPositionalParm("SECOND", NODE_NAME)
					       .addPositionalParm("THIRD", deleteObj.FILESPACE_LIST)
						   .addKeywordParm("NAMETYPE", "FSID");
				}), deleteMsgs.insert_default(deleteObj.SETID));
			};
		};

		Consumer<DeleteRetsetObject> delete_cmd = nop -> {
		};

		// Commands are added in DELETE_LIST order, one per entry. If DELETE_LIST was never set,
		// the for-each dereferences null and throws a NullPointerException.
		for (DeleteRetsetObject deleteObject : DELETE_LIST) {
			delete_cmd = delete_cmd_builder.apply(DeleteMsgs.DELETE_RETSET_FS);
			delete_cmd.accept(deleteObject);
		}

		return commands;
	}

	// TSM Client node that owns the filespaces
	@JSONSerializable
	private String NODE_NAME;

	// the filespaces to delete from the node
	@JSONSerializable
	private DeleteRetsetObject[] DELETE_LIST;

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	/**
	 * @param retentionSet - the list of filespaces to delete
	 */
	public void setDELETE_LIST(DeleteRetsetObject[] retentionSet) {
		this.DELETE_LIST = retentionSet;
	}

	/**
	 * @param node_name - the TSM Client node that owns the filespaces
	 */
	public void setNODE_NAME(String node_name) {
		this.NODE_NAME = node_name;
	}

}
