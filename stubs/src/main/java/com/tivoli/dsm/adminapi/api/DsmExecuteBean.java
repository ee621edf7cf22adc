/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. See DsmAdminAPI.
 */
package com.tivoli.dsm.adminapi.api;

/**
 * The commands of one call to {@link DsmAdminAPI#execute(DsmExecuteBean)}.
 */
public class DsmExecuteBean
{
    private final int type;
    private final String[] commands;
    private final boolean confirm;

    /**
     * @param type the callers always pass 3; the stand-in does not use it
     * @param commands the commands, run in this order
     * @param confirm whether commands that ask for confirmation are confirmed
     */
    public DsmExecuteBean(int type, String[] commands, boolean confirm)
    {
        this.type = type;
        this.commands = commands;
        this.confirm = confirm;
    }

    String[] getCommands()
    {
        return commands;
    }

    @Override
    public String toString()
    {
        return "DsmExecuteBean [type=" + type + ", commands.length=" + commands.length + ", confirm=" + confirm + "]";
    }
}
