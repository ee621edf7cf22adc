/*
 * Runs a one-off identify exchange with a server through DsmAdminAPI, over SSL with the configured
 * trust store when asked, and keeps the returned server info bean. perform() returns 0 on success;
 * a missing bean becomes 205, and a nonzero error code in the bean is returned as is while the
 * bean is dropped, so callers should read getServerInfo() only after perform() returns 0.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.api.DsmServerInfoBean;

/**
 * Identify
 *
 */
public class Identify {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

	private String serverAddress;
	private int serverPort;
	private boolean useSSL;
	private boolean usesTLS12Only = false;

	/**
	 * Only controls whether the server name is logged on success; it never changes the return
	 * code.
	 */
	private boolean showInfo = true; // default to true

	private DsmServerInfoBean serverInfo;

	//--------------------------------------------------------------------------
	/**
	 * Instantiates a new Identify 
	 *
	 * @param hostAddr the server address
	 * @param port the server port
	 * @param sslFlag whether to use SSL
	 * @param tlsFlag whether only TLS 1.2 is used
	 */
	public Identify(String hostAddr, int port, boolean sslFlag, boolean tlsFlag) {
		this.serverAddress = hostAddr;
		this.serverPort = port;
		this.useSSL = sslFlag;
		this.usesTLS12Only = tlsFlag;
	}

	//--------------------------------------------------------------------------
	public void setShowInfo(boolean value) {
		this.showInfo = value;
	}

	//--------------------------------------------------------------------------
	public int perform() {
		DsmAdminAPI devApi = new DsmAdminAPI();

		int rc;
		if (useSSL) {
			// The trust store is set before the SSL identify starts so that call can use it.
			devApi.setTrustStoreName( ConnectionManager.getTrustStoreName() );
			rc = devApi.startSSLIdentify( serverAddress, serverPort, usesTLS12Only );
		} else {
			rc = devApi.startIdentify( serverAddress, serverPort );
		}
		
		if ( rc == 0 ) {
			serverInfo = devApi.getIdentifyInfo();
			// A zero start rc with no bean is turned into 205 so the caller still sees a failure.
			if ( serverInfo == null ) {
				// no data returned
				rc = 205;
			} else {
				rc = serverInfo.getErrorCode();
				if ( rc == 0 ) {
					if (this.showInfo)
						logger.logInfo( "Identify - server: " + serverInfo.getServerName() );
				} else {
					// Dropping the bean on a nonzero error code keeps getServerInfo() from handing
					// out a failed result.
					serverInfo = null;
					String s = "Unable to obtain server information.";
					logger.logFFDC( "Identify", "getIdentifyInfo", s );
				}
			}
			// Reached only when the identify started with rc 0; a failed start is not ended here.
			devApi.endIdentify();
		} else {
			String s = "ERROR: IDENTIFY failed: rc=" + rc;
			logger.logFFDC( "Identify", "getIdentifyInfo", s );
		}
		return rc;
	}

	//--------------------------------------------------------------------------
	public DsmServerInfoBean getServerInfo() {
		return serverInfo;
	}

}
