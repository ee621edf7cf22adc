-- The stand-in hub of WebAppRpcAreasTest: the tables that the start, the first configuration and
-- the sign-in read (base-data.sql), and the tables the RPC calls of the test read. No spokes.

RUNSCRIPT FROM 'classpath:/com/ibm/tsm/webapp/base-data.sql';

-- SERVER_HLA is the address of the server's host, where the object storage server runs too.
ALTER TABLE STATUS ADD COLUMN (SERVER_HLA VARCHAR(64), SERVER_LLA VARCHAR(16), SERVER_PASSSET VARCHAR(3),
  CROSSDEFINE VARCHAR(3), TARGET_REPL_SERVER_NAME VARCHAR(64));
UPDATE STATUS SET SERVER_HLA = 'localhost', SERVER_LLA = '1500', SERVER_PASSSET = 'Yes', CROSSDEFINE = 'OFF';

-- RestHttpsPort 0: the stand-in's REST service takes a free port and writes it here.
UPDATE OPTIONS SET OPTION_VALUE = '0' WHERE OPTION_NAME = 'RestHttpsPort';

ALTER TABLE SERVERS ADD COLUMN (SERVER_NAME VARCHAR(64), HL_ADDRESS VARCHAR(64), LL_ADDRESS VARCHAR(16));

-- The hub's view of its servers; the client's REST API is told the hub's address (HLA).
CREATE TABLE TSMGUI_ALLSRV_GRID (
  NAME      VARCHAR(64),
  VRMF      VARCHAR(32),
  PLATFORM  VARCHAR(32),
  HLA       VARCHAR(64),
  LLA       VARCHAR(16)
);

INSERT INTO TSMGUI_ALLSRV_GRID VALUES ('SERVER1', '8.1.16.0', 'Linux', 'localhost', '1500');

-- The server's tasks (heartbeat): one session and one process; the test starts another process.
ALTER TABLE SESSIONS ADD COLUMN (START_TIME TIMESTAMP, STATE VARCHAR(16));

INSERT INTO SESSIONS VALUES (8, 'FILESRV1', 'Linux x86-64', DATEADD('MINUTE', -5, CURRENT_TIMESTAMP), 'RecvW');

CREATE TABLE PROCESSES (
  PROCESS_NUM  INTEGER,
  PROCESS      VARCHAR(64),
  START_TIME   TIMESTAMP,
  STATUS       VARCHAR(256)
);

INSERT INTO PROCESSES VALUES (12, 'Migration', DATEADD('MINUTE', -20, CURRENT_TIMESTAMP), 'Volume /tsm/disk/bkup01.dsm (storage pool BACKUPPOOL), moved files: 120');

-- The client FILESRV1, at level 8.1.16.0: its file spaces (grid) and its REST API (the test sets
-- URL to its stand-in for the client's API).
CREATE TABLE NODES (
  NODE_NAME        VARCHAR(64),
  NODEID           INTEGER,
  URL              VARCHAR(128),
  TCP_ADDRESS      VARCHAR(64),
  DOMAIN_NAME      VARCHAR(32),
  CLIENT_VERSION   INTEGER,
  CLIENT_RELEASE   INTEGER,
  CLIENT_LEVEL     INTEGER,
  CLIENT_SUBLEVEL  INTEGER
);

INSERT INTO NODES VALUES ('FILESRV1', 1, 'http://localhost:1581', 'localhost', 'STANDARD', 8, 1, 16, 0);

CREATE TABLE FILESPACES (
  NODE_NAME          VARCHAR(64),
  FILESPACE_NAME     VARCHAR(256),
  FILESPACE_ID       INTEGER,
  FILESPACE_TYPE     VARCHAR(32),
  UNICODE_FILESPACE  VARCHAR(3),
  CAPACITY           DECIMAL(14, 1),
  PCT_UTIL           DECIMAL(4, 1),
  BACKUP_START       TIMESTAMP,
  BACKUP_END         TIMESTAMP
);

INSERT INTO FILESPACES VALUES ('FILESRV1', '/home', 1, 'EXT4', 'NO', 51200.0, 42.5, DATEADD('HOUR', -26, CURRENT_TIMESTAMP), DATEADD('HOUR', -25, CURRENT_TIMESTAMP));
INSERT INTO FILESPACES VALUES ('FILESRV1', '/data', 2, 'XFS', 'NO', 204800.0, 71.0, DATEADD('HOUR', -26, CURRENT_TIMESTAMP), DATEADD('HOUR', -24, CURRENT_TIMESTAMP));

-- Security alerts: two the day before yesterday, one today.
CREATE TABLE SECALERTS (
  NODE_NAME   VARCHAR(64),
  VM_NAME     VARCHAR(64),
  ALERT_TIME  TIMESTAMP,
  STATUS      VARCHAR(8),
  BYTES       BIGINT,
  DEDUP_PCT   DOUBLE
);

INSERT INTO SECALERTS VALUES ('FILESRV1', NULL, DATEADD('DAY', -2, CURRENT_DATE), 'UNACK', 629145600, 2.5);
INSERT INTO SECALERTS VALUES ('FILESRV1', NULL, DATEADD('DAY', -2, CURRENT_DATE), 'ACK', 524288000, 2.0);
INSERT INTO SECALERTS VALUES ('FILESRV1', NULL, CURRENT_DATE, 'UNACK', 734003200, 3.0);

-- Storage: no admin schedules (a test adds the container copy schedule, with its script, for the
-- directory pool DIRPOOL, whose copies the drive of the tape library runs); the storage rule
-- TIERRULE, without subrule members, the replication rule REPLRULE, whose subrule NOREPLSUB holds
-- FILESRV1 (the clients and node groups its members are chosen from), and the client packages of
-- the hub's REST service.
CREATE TABLE ADMIN_SCHEDULES (
  SCHEDULE_NAME  VARCHAR(32),
  COMMAND        VARCHAR(256),
  ACTIVE         VARCHAR(3),
  STARTDATE      DATE,
  STARTTIME      TIME,
  PERIOD         INTEGER,
  PERUNITS       VARCHAR(16),
  DAYOFWEEK      VARCHAR(16),
  SCHED_STYLE    VARCHAR(16),
  MAXRUNTIME     INTEGER DEFAULT 0
);

CREATE TABLE SCRIPTS (
  NAME     VARCHAR(32),
  LINE     INTEGER,
  COMMAND  VARCHAR(256)
);

CREATE TABLE STGPOOLS (
  STGPOOL_NAME          VARCHAR(64),
  POOLTYPE              VARCHAR(16),
  PROTECTLOCALSTGPOOLS  VARCHAR(256)
);

INSERT INTO STGPOOLS VALUES ('DIRPOOL', 'DIRECTORY', NULL);

CREATE TABLE DEVCLASSES (
  DEVCLASS_NAME  VARCHAR(64),
  LIBRARY_NAME   VARCHAR(64),
  DEVTYPE        VARCHAR(16)
);

INSERT INTO DEVCLASSES VALUES ('LTOCLASS', 'LTOLIB', 'LTO');

CREATE TABLE DRIVES (
  LIBRARY_NAME  VARCHAR(64),
  DRIVE_NAME    VARCHAR(64),
  ONLINE        VARCHAR(3)
);

INSERT INTO DRIVES VALUES ('LTOLIB', 'DRIVE1', 'YES');

CREATE TABLE STGRULE_MEMBERS (
  RULE_NAME  VARCHAR(32),
  SUBRULE    VARCHAR(32),
  NODEPAT    VARCHAR(64),
  FSPAT      VARCHAR(256),
  FSID       INTEGER,
  NODEID     INTEGER,
  DATATYPE   VARCHAR(16),
  NAMETYPE   VARCHAR(16)
);

INSERT INTO STGRULE_MEMBERS VALUES ('REPLRULE', 'NOREPLSUB', 'FILESRV1', '-', NULL, 1, 'NOREPLICATING', 'SERVER');

CREATE TABLE TSMGUI_ALLCLI_GRID (
  SERVER          VARCHAR(64),
  NAME            VARCHAR(64),
  VM_OWNER        VARCHAR(64),
  FILESPACE_NAME  VARCHAR(256),
  DOMAIN          VARCHAR(32),
  TYPE            INTEGER,
  NODEID          INTEGER
);

INSERT INTO TSMGUI_ALLCLI_GRID VALUES ('SERVER1', 'FILESRV1', NULL, NULL, 'STANDARD', 1, 1);

CREATE TABLE NODEGROUP (
  NODEGROUP_NAME  VARCHAR(64)
);

CREATE TABLE REST_RESOURCES (
  PATH  VARCHAR(1024) NOT NULL PRIMARY KEY,
  BODY  CLOB
);

INSERT INTO REST_RESOURCES VALUES ('servers/SERVER1/storageRules/TIERRULE', '{"name":"TIERRULE","server":"SERVER1","ruleActionType":1,"active":true,"overallStatus":0,"startTime":"01:00","sourceStoragePools":[{"name":"DIRPOOL"}],"targetStoragePool":{"name":"TAPEPOOL"}}');
INSERT INTO REST_RESOURCES VALUES ('servers/SERVER1/storageRules/REPLRULE', '{"name":"REPLRULE","server":"SERVER1","ruleActionType":12,"active":true,"overallStatus":0,"startTime":"12:00","sourceStoragePools":[{"name":"DIRPOOL"}],"targetStoragePool":{"name":""},"subruleNames":[{"name":"NOREPLSUB"}]}');
INSERT INTO REST_RESOURCES VALUES ('servers/SERVER1/storageRules/REPLRULE/subRules/NOREPLSUB', '{"subRuleName":"NOREPLSUB","server":"SERVER1","ruleActionType":13,"dataType":"NOREPLICATING"}');
INSERT INTO REST_RESOURCES VALUES ('deployments/clients/packages', '{"packages":[{"version":"8.1.16.0","platform":"Linux x86_64"}]}');

-- The server's setting of the object storage instance: the folder of its configuration (.ossm),
-- relative to the console's working folder, as in the stand-in's default data.
CREATE TABLE SCRATCHPAD (
  MAJOR    VARCHAR(64),
  MINOR    VARCHAR(64),
  SUBJECT  VARCHAR(64),
  LINE     INTEGER,
  DATA     VARCHAR(4096)
);

INSERT INTO SCRATCHPAD VALUES ('ossm_info', 'config', 'instance_path', 1, 'ossm');

-- Replication: the completed processes, none in the last two weeks.
CREATE TABLE SUMMARY (
  START_TIME        TIMESTAMP,
  END_TIME          TIMESTAMP,
  ACTIVITY          VARCHAR(32),
  SCHEDULE_NAME     VARCHAR(32),
  BYTES             BIGINT,
  BYTES_PROTECTED   BIGINT,
  SUCCESSFUL        VARCHAR(16),
  ACTIVITY_DETAILS  VARCHAR(64)
);
