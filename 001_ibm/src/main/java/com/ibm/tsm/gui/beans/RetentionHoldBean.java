/*
 * Collects the retention hold wizard's input and turns it into queued server admin commands for
 * defining or updating holds and holding or releasing retention sets. Setters fill the fields,
 * then getCommands reads action and holdList and appends commands to a builder obtained from
 * builder(action). The order in that builder matters. Each hold's own command comes before its set
 * commands, except on RELEASE, where the hold is updated only after all of its sets. The set
 * commands carry REASON; the hold commands carry DESCRIPTION, CONTACT and ACTIVE.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.gui.tasks.ATaskBeanGeneric;
import com.ibm.tsm.gui.tasks.TaskNLS;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntConsumer;

/**
 * The retention hold wizard bean to define a new hold, hold or release sets, or update a hold.
 */
public class RetentionHoldBean extends ATaskBeanGeneric.ATaskBean {

    private static final long serialVersionUID = 4298456676445012415L;
    /**
     * The available actions
     */
    public enum HoldAction implements TaskNLS.ITaskNLS {
        /**
         * Each constant carries the message keys for its task and steps. getCommands passes these
         * constants to builder and insert_default and uses them as command verbs. RELEASE alone
         * also names a step_warned key.
         */
        @TaskNLS(task_title          = "retentionHoldDefineTitle",
                 task_start          = "retentionHoldDefineStart",
                 task_success_summary= "retentionHoldDefineSummary",
                 task_failed_summary = "retentionHoldDefineSummaryFailed",
                 step_start          = "retentionHoldDefineStart",
                 step_success        = "retentionHoldDefineSuccess",
                 step_failed         = "retentionHoldDefineFailed",
                 step_cancel         = "retentionHoldDefineCancel")
        DEFINE,
        @TaskNLS(task_title          = "retentionHoldUpdateTitle",
                 task_start          = "retentionHoldUpdateStart",
                 task_success_summary= "retentionHoldUpdateSummary",
                 task_failed_summary = "retentionHoldUpdateSummaryFailed",
                 step_start          = "retentionHoldUpdateStart",
                 step_success        = "retentionHoldUpdateSuccess",
                 step_failed         = "retentionHoldUpdateFailed",
                 step_cancel         = "retentionHoldUpdateCancel")
        UPDATE,
        @TaskNLS(task_title          = "retentionSetsHoldTitle",
                 task_start          = "retentionSetsHoldStart",
                 task_success_summary= "retentionSetsHoldSummary",
                 task_failed_summary = "retentionSetsHoldSummaryFailed",
                 step_start          = "retentionSetsHoldStart",
                 step_success        = "retentionSetsHoldSuccess",
                 step_failed         = "retentionSetsHoldFailed",
                 step_cancel         = "retentionSetsHoldCancel")
        HOLD,
        @TaskNLS(task_title          = "retentionSetsReleaseTitle",
                 task_start          = "retentionSetsReleaseStart",
                 task_success_summary= "retentionSetsReleaseSummary",
                 task_failed_summary = "retentionSetsReleaseSummaryFailed",
                 step_start          = "retentionSetsReleaseStart",
                 step_success        = "retentionSetsReleaseSuccess",
                 step_failed         = "retentionSetsReleaseFailed",
                 step_cancel         = "retentionSetsReleaseCancel",
                 step_warned         = "retentionSetsReleaseWarned")
        RELEASE
    }
    
    /**
     * The hold information
     */
    public static class HoldObject extends JSONAble
    {
        private static final long serialVersionUID = 8708158634399782368L;

        /**
         * Sent as the positional hold_name in both the hold command and every set command for this
         * hold.
         */
        private String HOLDNAME; // NOSONAR

        /**
         * Passed as the first argument of commands.add, so every command for this hold, and each
         * of its sets, is queued against this server.
         */
        private String SERVER; // NOSONAR
        
        /**
         * Each id yields one set command in getCommands, in array order.
         */
        private int[] retsetIdList;

        {
            // Starting empty lets a hold with no sets skip the inner loop instead of failing on
            // null.
            retsetIdList = new int[0];
        }
        

        /**
         * @param hOLDNAME the hOLDNAME to set
         */
        public void setHOLDNAME(String hOLDNAME) {
            HOLDNAME = hOLDNAME;
        }

        /**
         * @param sERVER the sERVER to set
         */
        public void setSERVER(String sERVER) {
            SERVER = sERVER;
        }

        /**
         * @param retsetIdList the retsetIdList to set
         */
        public void setRetsetIdList(int[] retsetIdList) {
            this.retsetIdList = retsetIdList;
        }
        
    }
    
    /**
     * Starts empty, so getCommands returns a builder with nothing added until setHoldList is
     * called.
     */
    @JSONSerializable
    private HoldObject[] holdList = new HoldObject[0];
    
    @JSONSerializable
    private HoldAction   action;
    
    /**
     * Used only by the set commands, never by the hold command.
     */
    @JSONSerializable
    private String       REASON;
    
    /**
     * DESCRIPTION, CONTACT and ACTIVE go only into the hold command; when all three are null, an
     * UPDATE hold command is skipped.
     */
    @JSONSerializable
    private String       DESCRIPTION;
    
    @JSONSerializable
    private String       CONTACT;
    
    /**
     * A Boolean so it has three states: null sends nothing, true sends YES, false sends NO.
     */
    @JSONSerializable
    private Boolean      ACTIVE;
    
    /**
     * action must be set first, because the switch below throws NullPointerException on a null
     * enum.
     */
    @Override
    public ATaskBeanGeneric<ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder getCommands()
    {
        // Both lambda builders capture this local and append to it, so the queue order matches the
        // order the loop calls them.
        ATaskBeanGeneric<ATaskBeanGeneric.ATaskBean.ABaseBeanTsmTask, TSMCommandResults>.CommandTaskBuilder commands = builder(action);
        
        // Commands for a hold
        Function<HoldAction,Consumer<HoldObject>> hold_cmd_builder = 
            cmd -> hold -> {
                // Don't do anything if there are no changes to make
                if (HoldAction.UPDATE.equals(cmd)
                        && DESCRIPTION == null
                        && CONTACT == null
                        && ACTIVE == null)
                {
                    // RELEASE also builds UPDATE hold commands, so a release with no hold changes
                    // queues only its set commands.
                    return;
                }
                // The hold name is passed to insert_default, which supplies the step's message
                // argument.
                commands.add(
                    hold.SERVER, () -> AdminCommand.create(cmd,"HOLD", bdr -> bdr
                          .addPositionalParm("hold_name", hold.HOLDNAME)
                          .addKeywordParm("DESCRIPTION", DESCRIPTION)
                          .addKeywordParm("CONTACT", CONTACT)
                          .addKeywordParm("ACTIVE", ACTIVE==null ? null : ACTIVE?"YES":"NO")),
                    cmd.insert_default(hold.HOLDNAME).skipIfPending());
            };
        
        // Commands for a set
        Function<HoldAction,Function<HoldObject,IntConsumer>> retset_cmd_builder =
            cmd -> hold -> set_id -> {
                // The verb is cmd.name(), so a HOLD action gives HOLD RETSET and a RELEASE action
                // gives RELEASE RETSET. The set id is passed to insert_default as text.
                commands.add(
                    hold.SERVER, () -> AdminCommand.create(cmd.name(), "RETSET", c -> c
                          .addPositionalParm("hold_name",hold.HOLDNAME)
                          .addPositionalParm("set_id",set_id)
                          .addKeywordParm("REASON", REASON)),
                    cmd.insert_default(String.valueOf(set_id)));
            };
        
        // Defaults do nothing, so an action that assigns no hold command (HOLD) queues only set
        // commands.
        Consumer<HoldObject> hold_cmd = nop -> { /* do nothing */ };
        Function<HoldObject,IntConsumer> retset_cmd = nop -> intnop -> { /* do nothing */ };
        
        // DEFINE and UPDATE also hold the listed sets, so a new or updated hold picks them up in
        // one run.
        switch(action)
        {
        case DEFINE: // Always HOLD
            hold_cmd = hold_cmd_builder.apply(HoldAction.DEFINE);
            retset_cmd = retset_cmd_builder.apply(HoldAction.HOLD);
            break;
        case UPDATE: // Always HOLD
            hold_cmd =  hold_cmd_builder.apply(HoldAction.UPDATE);
            retset_cmd = retset_cmd_builder.apply(HoldAction.HOLD);
            break;
        case HOLD:
            retset_cmd = retset_cmd_builder.apply(HoldAction.HOLD);
            break;
        case RELEASE:
            // Releasing sets is paired with an UPDATE of the hold, not a DEFINE, because the hold
            // already exists.
            hold_cmd = hold_cmd_builder.apply(HoldAction.UPDATE);
            retset_cmd = retset_cmd_builder.apply(HoldAction.RELEASE);
        default:
            break;
        }

        // Insert all the commands
        for (HoldObject hold : holdList)
        {
            // Don't release the hold before we release any sets
            if (!HoldAction.RELEASE.equals(action))
            {
                // Example: action DEFINE, one hold H on server S with sets [3, 7] queues DEFINE
                // for H, then HOLD RETSET H 3 and HOLD RETSET H 7.
                hold_cmd.accept(hold);
            }
            for (int retset_id : hold.retsetIdList)
            {
                // The retset_cmd function is applied afresh for each id, so every set command sees
                // the same hold name and server.
                retset_cmd.apply(hold).accept(retset_id);
            }
            // On release, update the hold only after its sets are released
            if (HoldAction.RELEASE.equals(action))
            {
                // Example: RELEASE with sets [3, 7] queues RELEASE RETSET H 3 and H 7 first, then
                // the UPDATE of H, if any of its fields is set.
                hold_cmd.accept(hold);
            }
        }
        
        // The builder is returned unexecuted; the caller runs the queued commands.
        return commands;
    }

    /**
     * @param holdList the holdList to set
     */
    public void setHoldList(HoldObject[] holdList) {
        this.holdList = holdList;
    }

    /**
     * @param action the action to set
     */
    public void setAction(HoldAction action) {
        this.action = action;
    }

    /**
     * @param rEASON the rEASON to set
     */
    public void setREASON(String rEASON) {
        REASON = rEASON;
    }

    /**
     * @param dESCRIPTION the dESCRIPTION to set
     */
    public void setDESCRIPTION(String dESCRIPTION) {
        DESCRIPTION = dESCRIPTION;
    }

    /**
     * @param cONTACT the cONTACT to set
     */
    public void setCONTACT(String cONTACT) {
        CONTACT = cONTACT;
    }

    /**
     * @param aCTIVE the aCTIVE to set
     */
    public void setACTIVE(Boolean aCTIVE) {
        ACTIVE = aCTIVE;
    }

}
