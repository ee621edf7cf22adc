/*
 * Builds one dependency set whose constructor does all the work: it maps short string aliases to
 * RPC handler and manager classes, then adds the task, event, enum, parameter and bean classes
 * that those handlers exchange. The set is filled once, when it is constructed, and how the
 * entries are later looked up is up to DependencySet. A new RPC handler needs an addAliasedClass
 * call here, and the types it passes around are listed separately through addObject.
 */
package com.ibm.tsm.gui.rpc.dependencies;

import com.ibm.evo.rpc.DependencySet;
import com.ibm.tsm.command.builder.CmdBuilderEvent;
import com.ibm.tsm.command.builder.CmdBuilderManager;
import com.ibm.tsm.command.model.RegisterNodeParams;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.reports.ReportsBean;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddClientBean;
import com.ibm.tsm.gui.beans.AddContainerCopyPoolsBean;
import com.ibm.tsm.gui.beans.AddDirectoryBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.AddServerPairBean;
import com.ibm.tsm.gui.beans.AddStoragePoolBean;
import com.ibm.tsm.gui.beans.BookmarkBean;
import com.ibm.tsm.gui.beans.ConfigMainServerBean;
import com.ibm.tsm.gui.beans.ConfigSpokeServerBean;
import com.ibm.tsm.gui.beans.ConvertStoragePoolBean;
import com.ibm.tsm.gui.beans.CopyStorageRuleBean;
import com.ibm.tsm.gui.beans.CustomizationBean;
import com.ibm.tsm.gui.beans.DeleteRetsetFSBean;
import com.ibm.tsm.gui.beans.DeploymentRepositorySettingsBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.gui.beans.EmailReportSettingsBean;
import com.ibm.tsm.gui.beans.GlobalPrefHubServerBean;
import com.ibm.tsm.gui.beans.MoveRetentionMediaBean;
import com.ibm.tsm.gui.beans.ProvisionClientsBean;
import com.ibm.tsm.gui.beans.RetentionHoldBean;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.gui.beans.SliderPodBean;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.events.TaskEvent;
import com.ibm.tsm.gui.rpc.handlers.BaseGridRPC;
import com.ibm.tsm.gui.rpc.handlers.BaseRPC;
import com.ibm.tsm.gui.rpc.handlers.ClientRPC;
import com.ibm.tsm.gui.rpc.handlers.CommandRPC;
import com.ibm.tsm.gui.rpc.handlers.ConfigRPC;
import com.ibm.tsm.gui.rpc.handlers.DebugRPC;
import com.ibm.tsm.gui.rpc.handlers.DeployRPC;
import com.ibm.tsm.gui.rpc.handlers.GlobalPrefRPC;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.rpc.handlers.OSSMRPC;
import com.ibm.tsm.gui.rpc.handlers.OslcRPC;
import com.ibm.tsm.gui.rpc.handlers.PolicyRPC;
import com.ibm.tsm.gui.rpc.handlers.ReplicationRPC;
import com.ibm.tsm.gui.rpc.handlers.ReportsRPC;
import com.ibm.tsm.gui.rpc.handlers.RetentionRPC;
import com.ibm.tsm.gui.rpc.handlers.SPPRPC;
import com.ibm.tsm.gui.rpc.handlers.SchedulesRPC;
import com.ibm.tsm.gui.rpc.handlers.SecurityDashboardRPC;
import com.ibm.tsm.gui.rpc.handlers.StatusRPC;
import com.ibm.tsm.gui.rpc.handlers.StorageRPC;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.schedules.BaseClientSched;
import com.ibm.tsm.gui.tasks.test.TestRPC;
import com.ibm.tsm.utils.TsmObjectType;

/**
 * Holds no state of its own. Every entry goes into the inherited set through the addAliasedClass
 * and addObject calls in the constructor.
 */
public class AllDependencies extends DependencySet {

	/**
	 * Pins the serialized form's version at 1L. The subclass declares no fields beyond what the
	 * superclass holds.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Runs all alias registrations first and then the plain object registrations. Within each
	 * group no entry refers to another, so the order there carries no dependency in the shown
	 * code.
	 */
	public AllDependencies()
	{
		// aliased classes are for RPC - like a namespace
		this.addAliasedClass("tasks", TsmTaskManager.class);
		// All alias strings in this block are distinct. "tasks" and "cmdbldr" point at manager
		// classes, while the rest point at classes from the rpc.handlers package or, for "test",
		// from the tasks.test package.
		this.addAliasedClass("base", BaseRPC.class);
		this.addAliasedClass("grid", BaseGridRPC.class);
		this.addAliasedClass("status", StatusRPC.class);
		this.addAliasedClass("debug", DebugRPC.class);
		this.addAliasedClass("command", CommandRPC.class);
		this.addAliasedClass("client", ClientRPC.class);
		this.addAliasedClass("cmdbldr", CmdBuilderManager.class);
		this.addAliasedClass("config", ConfigRPC.class);
		this.addAliasedClass("pref", GlobalPrefRPC.class);
		this.addAliasedClass("heartbeat", HeartbeatRPC.class);
		this.addAliasedClass("schedules", SchedulesRPC.class);
		this.addAliasedClass("test", TestRPC.class);
		this.addAliasedClass("oslc", OslcRPC.class);
		this.addAliasedClass("policy", PolicyRPC.class);
		this.addAliasedClass("replication", ReplicationRPC.class);
		this.addAliasedClass("storage", StorageRPC.class);
		this.addAliasedClass("reports", ReportsRPC.class);
		this.addAliasedClass("deploy", DeployRPC.class);
		this.addAliasedClass("security", SecurityDashboardRPC.class);
		this.addAliasedClass("retention", RetentionRPC.class);
		this.addAliasedClass("spp", SPPRPC.class);
		this.addAliasedClass("ossm", OSSMRPC.class);

		// Classes added without an alias. The list mixes task and event types, command model
		// parameters, GUI beans and enums such as TsmObjectType.
		this.addObject(BaseTask.class);
		this.addObject(TaskEvent.class);
		this.addObject(RegisterNodeParams.class);
		this.addObject(ConfigMainServerBean.class);
		this.addObject(ConfigSpokeServerBean.class);
		this.addObject(SliderPodBean.class);
		this.addObject(ProvisionClientsBean.class);
		this.addObject(AddClientBean.class);
		// Only the nested EventType enum of CmdBuilderEvent is registered, not CmdBuilderEvent
		// itself.
		this.addObject(CmdBuilderEvent.EventType.class);
		this.addObject(GlobalPrefHubServerBean.class);
		this.addObject(BookmarkBean.class);
		this.addObject(DeploymentRepositorySettingsBean.class);
		this.addObject(TsmObjectType.class);
		this.addObject(UpdateAlertTriggerBean.class);
		this.addObject(ScratchpadEntry.class);
		this.addObject(BaseClientSched.class);
		this.addObject(EmailReportSettingsBean.class);
		this.addObject(CustomizationBean.class);
		this.addObject(AddManagementClassBean.class);
		this.addObject(EditPolicySetBean.class);
		this.addObject(ActivatePolicySetBean.class);
		this.addObject(AddStoragePoolBean.class);
		this.addObject(AddDirectoryBean.class);
		this.addObject(AddServerPairBean.class);
		this.addObject(ServerPairConnectionBean.class);
		this.addObject(ReportsBean.class);
		this.addObject(ConvertStoragePoolBean.class);
		this.addObject(AddContainerCopyPoolsBean.class);
		this.addObject(RetentionRuleBean.class);
		this.addObject(RetentionHoldBean.class);
		// Nested holder types get their own addObject call next to their outer bean, as here for
		// HoldObject and below for MoveObject and DeleteRetsetObject.
		this.addObject(RetentionHoldBean.HoldObject.class);
		this.addObject(CopyStorageRuleBean.class);
		this.addObject(MoveRetentionMediaBean.class);
		this.addObject(MoveRetentionMediaBean.MoveObject.class);
		this.addObject(DeleteRetsetFSBean.DeleteRetsetObject.class);
		this.addObject(DeleteRetsetFSBean.class);
	}

}
