/*
 * Configures and starts the application when the web context starts, and shuts it down when the
 * context is destroyed. contextInitialized copies the debug and datamode init parameters onto the
 * shared ApplicationBehavior instance before handing it to the application manager. Only then does
 * it call startup, so the behavior is set when startup runs.
 */
package com.ibm.tsm.gui.servlets.listeners;

import com.ibm.evo.app.TheApplicationManager;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.app.ApplicationBehavior;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

@WebListener
public class ContextListener implements ServletContextListener {

   @Override
   public void contextInitialized(ServletContextEvent event) {

      ApplicationBehavior behavior = ApplicationBehavior.getInstance();
      behavior.setDebug(isDebug(event));
      behavior.setCommandFacadeMode(getCommandFacadeMode(event));

      TheApplicationManager.getTheManager().setBehavior(behavior);
      TheApplicationManager.getTheManager().startup();
   }

   @Override
   public void contextDestroyed(ServletContextEvent event) {

      TheApplicationManager.getTheManager().shutdown();
   }

   private boolean isDebug(ServletContextEvent event)  {

      String debug = event.getServletContext().getInitParameter("debug");
      // Any value other than exactly "0", for example "1" or "true", turns debug on; a missing
      // parameter leaves it off.
      return debug != null && !debug.equals("0");
   }

   private CommandFacade.Mode getCommandFacadeMode(ServletContextEvent event) {

      String dataType = event.getServletContext().getInitParameter("datamode");
      CommandFacade.Mode mode = CommandFacade.Mode.fromString(dataType);

      return mode;
   }
}
