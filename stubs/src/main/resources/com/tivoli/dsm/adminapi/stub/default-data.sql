-- Default data of the admin API stand-in (com.tivoli.dsm.adminapi, see DsmAdminAPI); not data of
-- a real server. A script named by the system property adminapi.stub.data is loaded instead of
-- this one. Such a script must create ADMINS (with at least ADMIN_NAME, PASSWORD and LOCKED) and
-- STATUS (with at least SERVER_NAME, VERSION, RELEASE, LEVEL, SUBLEVEL and PLATFORM), which the
-- stand-in reads for sign-on and server information, plus any tables its SELECTs read.

-- The administrators. PASSWORD is the stand-in's own column, checked at sign-on; an admin whose
-- LOCKED is Yes gets return code 33.
CREATE TABLE ADMINS (
  ADMIN_NAME     VARCHAR(64) NOT NULL PRIMARY KEY,
  PASSWORD       VARCHAR(64),
  LOCKED         VARCHAR(3),
  SYSTEM_PRIV    VARCHAR(64),
  POLICY_PRIV    VARCHAR(64),
  STORAGE_PRIV   VARCHAR(64),
  OPERATOR_PRIV  VARCHAR(64),
  CLIENT_OWNER   VARCHAR(64),
  MFA_REQUIRED   VARCHAR(16),
  EMAIL_ADDRESS  VARCHAR(128),
  CONTACT        VARCHAR(128)
);

INSERT INTO ADMINS VALUES ('ADMIN', 'admin-pw', 'No', 'Yes', 'No', 'No', 'No', 'No', 'No', 'admin@localhost', 'System administrator');
INSERT INTO ADMINS VALUES ('OPERATOR', 'operator-pw', 'No', 'No', 'No', 'No', 'Yes', 'No', 'No', 'operator@localhost', 'Operator');
INSERT INTO ADMINS VALUES ('LOCKEDADMIN', 'locked-pw', 'Yes', 'No', 'No', 'No', 'No', 'No', 'No', NULL, 'A locked administrator');

-- The server itself.
CREATE TABLE STATUS (
  SERVER_NAME              VARCHAR(64),
  SERVER_HLA               VARCHAR(64),
  SERVER_LLA               VARCHAR(16),
  SERVER_PASSSET           VARCHAR(3),
  CROSSDEFINE              VARCHAR(3),
  CONFIG_MANAGER           VARCHAR(3),
  TARGET_REPL_SERVER_NAME  VARCHAR(64),
  PLATFORM                 VARCHAR(32),
  VERSION                  INTEGER,
  RELEASE                  INTEGER,
  LEVEL                    INTEGER,
  SUBLEVEL                 INTEGER
);

INSERT INTO STATUS VALUES ('SERVER1', 'localhost', '1500', 'Yes', 'OFF', 'OFF', NULL, 'Linux', 8, 1, 16, 0);

-- Server options and monitoring settings, read when the console connects.
CREATE TABLE OPTIONS (
  OPTION_NAME   VARCHAR(64) NOT NULL PRIMARY KEY,
  OPTION_VALUE  VARCHAR(256)
);

INSERT INTO OPTIONS VALUES ('RestHttpsPort', '8443');

CREATE TABLE TSM_MON_SETTINGS (
  STATUS_INTERVAL  INTEGER,
  MON_ADMIN        VARCHAR(64)
);

INSERT INTO TSM_MON_SETTINGS VALUES (5, 'IBM-OC-SERVER1');
