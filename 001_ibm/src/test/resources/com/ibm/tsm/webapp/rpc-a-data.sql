-- The stand-in hub of WebAppRpcTest: the tables the program reads at its start, during the first
-- configuration and at sign-in (base-data.sql), and those that the RPC calls of the test read: the
-- monitor settings, a client's schedule and replication, management classes, the summary of
-- processes, a stored report and saved grid filters. Two spokes, SPOKE1 connected and SPOKE2 not,
-- at localhost:1501 and 1502 (the hub at localhost:1500).

RUNSCRIPT FROM 'classpath:/com/ibm/tsm/webapp/base-data.sql';

-- status.getServerStatus reads a server's status, address and port
ALTER TABLE STATUS ADD COLUMN (SERVER_HLA VARCHAR(64), SERVER_LLA VARCHAR(16), SERVER_PASSSET VARCHAR(3),
  CROSSDEFINE VARCHAR(3), TARGET_REPL_SERVER_NAME VARCHAR(64));
UPDATE STATUS SET SERVER_HLA = 'localhost', SERVER_LLA = '1500';

-- pref.getHubGlobalMonitorSettings answers the monitor settings; the configuration of the hub sets
-- STATUS_RETENTION
ALTER TABLE TSM_MON_SETTINGS ADD COLUMN (ALERT_INTERVAL INTEGER, ACTIVE_DURATION INTEGER, INACTIVE_DURATION INTEGER,
  CLOSED_DURATION INTEGER, INT_ATRISK_APP INTEGER, INT_ATRISK_SYSTEM INTEGER, INT_ATRISK_VM INTEGER,
  INT_ATRISK_OBJECTCL INTEGER, USE_SKIPF_APP VARCHAR(3), USE_SKIPF_SYSTEM VARCHAR(3), USE_SKIPF_VM VARCHAR(3),
  SMTP_HOST VARCHAR(64), SMTP_PORT VARCHAR(8), ALERT_FROM VARCHAR(128), STATUS_RETENTION INTEGER,
  SECNOTIF_STATUS VARCHAR(3));
UPDATE TSM_MON_SETTINGS SET ALERT_INTERVAL = 10, ACTIVE_DURATION = 480, INACTIVE_DURATION = 480, CLOSED_DURATION = 60,
  INT_ATRISK_APP = 24, INT_ATRISK_SYSTEM = 24, INT_ATRISK_VM = 24, INT_ATRISK_OBJECTCL = 24, USE_SKIPF_APP = 'NO',
  USE_SKIPF_SYSTEM = 'NO', USE_SKIPF_VM = 'NO', SMTP_HOST = 'localhost', SMTP_PORT = '25', ALERT_FROM = 'console@localhost',
  SECNOTIF_STATUS = 'On';

-- config.getConnectionsInfo answers the hub's spokes
INSERT INTO SERVERS VALUES ('SPOKE1', 2, '8.1.16.0');
INSERT INTO SERVERS VALUES ('SPOKE2', 1, '8.1.12.0');
ALTER TABLE SERVERS ADD COLUMN (SERVER_NAME VARCHAR(64), HL_ADDRESS VARCHAR(64), LL_ADDRESS VARCHAR(16));
UPDATE SERVERS SET SERVER_NAME = NAME, HL_ADDRESS = 'localhost', LL_ADDRESS = CASE NAME WHEN 'SPOKE1' THEN '1501' ELSE '1502' END;

-- config.addSpokeServer compares the alert triggers of the hub and the spoke
CREATE TABLE TSM_MON_ALERTTRIG (
  MSGNAME   VARCHAR(16),
  CATEGORY  VARCHAR(16),
  ADMIN     VARCHAR(64)
);

INSERT INTO TSM_MON_ALERTTRIG VALUES ('ANR1311E', 'SERVER', 'ADMIN');

-- the space of the database that config.createSpokeConnection estimates for the spoke
CREATE TABLE DB (
  TOT_FILE_SYSTEM_MB  BIGINT,
  USED_DB_SPACE_MB    BIGINT,
  FREE_SPACE_MB       BIGINT
);

INSERT INTO DB VALUES (204800, 20480, 184320);

CREATE TABLE NODES (
  NODE_NAME  VARCHAR(64)
);

CREATE TABLE OCCUPANCY (
  NODE_NAME  VARCHAR(64),
  NUM_FILES  BIGINT
);

-- client.backupClient backs FILESRV1 up with the action and options of its one schedule
CREATE TABLE CLIENT_SCHEDULES (
  DOMAIN_NAME    VARCHAR(32),
  SCHEDULE_NAME  VARCHAR(32),
  ACTION         VARCHAR(16),
  SUBACTION      VARCHAR(16),
  OPTIONS        VARCHAR(256),
  OBJECTS        VARCHAR(256),
  STARTTIME      TIME,
  PERIOD         INTEGER,
  PERUNITS       VARCHAR(16)
);

INSERT INTO CLIENT_SCHEDULES VALUES ('STANDARD', 'DAILY_INCR', 'INCREMENTAL', NULL, '-subdir=yes', NULL, TIME '22:00:00', 1, 'DAYS');

CREATE TABLE ASSOCIATIONS (
  DOMAIN_NAME    VARCHAR(32),
  SCHEDULE_NAME  VARCHAR(32),
  NODE_NAME      VARCHAR(64)
);

INSERT INTO ASSOCIATIONS VALUES ('STANDARD', 'DAILY_INCR', 'FILESRV1');

-- client.clientSetDecommission reads whether FILESRV1 replicates (it does not);
-- replication.addServerPair reads the clients to replicate
CREATE TABLE TSMGUI_ALLCLI_GRID (
  SERVER      VARCHAR(64),
  NAME        VARCHAR(64),
  REPL_STATE  INTEGER,
  REPLSERV    VARCHAR(256),
  TYPE        INTEGER,
  PLATFORM    VARCHAR(32),
  DOMAIN      VARCHAR(32)
);

INSERT INTO TSMGUI_ALLCLI_GRID VALUES ('SERVER1', 'FILESRV1', 0, '', 1, 'Linux', 'STANDARD');

-- policy.editPolicySet refreshes the management classes of the policy set it changed
CREATE TABLE MGMTCLASSES (
  DOMAIN_NAME       VARCHAR(32),
  SET_NAME          VARCHAR(32),
  CLASS_NAME        VARCHAR(32),
  DEFAULTMC         VARCHAR(3),
  DESCRIPTION       VARCHAR(256),
  SPACEMGTECHNIQUE  VARCHAR(16)
);

INSERT INTO MGMTCLASSES VALUES ('STANDARD', 'STANDARD', 'MC_LONG', 'No', 'Kept for a year', 'NONE');

CREATE TABLE BU_COPYGROUPS (
  DOMAIN_NAME  VARCHAR(32),
  SET_NAME     VARCHAR(32),
  CLASS_NAME   VARCHAR(32),
  VEREXISTS    VARCHAR(8),
  VERDELETED   VARCHAR(8),
  RETEXTRA     VARCHAR(8),
  RETONLY      VARCHAR(8),
  DESTINATION  VARCHAR(32)
);

CREATE TABLE AR_COPYGROUPS (
  DOMAIN_NAME  VARCHAR(32),
  SET_NAME     VARCHAR(32),
  CLASS_NAME   VARCHAR(32),
  RETVER       VARCHAR(8),
  RETMIN       VARCHAR(8),
  DESTINATION  VARCHAR(32)
);

-- the completed processes; the stand-in adds the one replication.replicateSource starts
CREATE TABLE SUMMARY (
  START_TIME  TIMESTAMP,
  END_TIME    TIMESTAMP,
  ACTIVITY    VARCHAR(32),
  NUMBER      INTEGER,
  SUCCESSFUL  VARCHAR(16)
);

-- reports.enableReport turns off the stored report 1 (the console keeps its reports on the hub's
-- scratchpad, one entry per column)
CREATE TABLE SCRATCHPAD (
  MAJOR    VARCHAR(64),
  MINOR    VARCHAR(64),
  SUBJECT  VARCHAR(64),
  LINE     INTEGER,
  DATA     VARCHAR(4096),
  UPDATOR  VARCHAR(64),
  UPDATED  TIMESTAMP,
  EXPIRE   INTEGER
);

INSERT INTO SCRATCHPAD VALUES ('OC_REPORTS', '1', 'NAME', 1, 'Daily status', 'ADMIN', CURRENT_TIMESTAMP, 0);
INSERT INTO SCRATCHPAD VALUES ('OC_REPORTS', '1', 'ENABLED', 1, 'true', 'ADMIN', CURRENT_TIMESTAMP, 0);
INSERT INTO SCRATCHPAD VALUES ('OC_REPORTS', '1', 'RECIPIENTS', 1, 'ops@localhost', 'ADMIN', CURRENT_TIMESTAMP, 0);

-- grid.deleteAllFilters deletes the grid filters the console saved
INSERT INTO SCRATCHPAD VALUES ('IBMOCGRIDFILTER', 'clientsGrid', 'linux', 1, '{"query":"Linux*"}', 'ADMIN', CURRENT_TIMESTAMP, 0);
INSERT INTO SCRATCHPAD VALUES ('IBMOCGRIDFILTER', 'alertsGrid', 'open', 1, '{"query":"Open*"}', 'ADMIN', CURRENT_TIMESTAMP, 0);
