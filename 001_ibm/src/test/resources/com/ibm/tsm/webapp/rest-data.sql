-- The stand-in hub of WebAppRestTest: the tables the program reads at its start, during the first
-- configuration and at sign-in (base-data.sql), where ADMIN also uses the REST API, and the hub's
-- grid of its servers, which GET /api/servers answers.

RUNSCRIPT FROM 'classpath:/com/ibm/tsm/webapp/base-data.sql';

INSERT INTO SERVERS VALUES ('SPOKE1', 2, '8.1.12.0');

CREATE TABLE TSMGUI_ALLSRV_GRID (
  NAME              VARCHAR(64),
  STATUS            INTEGER,
  VRMF              VARCHAR(32),
  PLATFORM          VARCHAR(32),
  HLA               VARCHAR(64),
  LLA               VARCHAR(16),
  DB_UTIL           DECIMAL(4, 1),
  LOG_UTIL          DECIMAL(4, 1),
  ACTIVE_PROCESSES  INTEGER,
  ACTIVE_SESSIONS   INTEGER,
  ALERTS            INTEGER,
  LAST_CONTACT      TIMESTAMP,
  SUROCC_TIMESTAMP  TIMESTAMP,
  FE_TIMESTAMP      TIMESTAMP
);

INSERT INTO TSMGUI_ALLSRV_GRID VALUES ('SERVER1', 1, '8.1.16.0', 'Linux', 'localhost', '1500', 10.0, 22.5, 1, 2, 2,
  CURRENT_TIMESTAMP, DATEADD('HOUR', -4, CURRENT_TIMESTAMP), DATEADD('HOUR', -4, CURRENT_TIMESTAMP));
INSERT INTO TSMGUI_ALLSRV_GRID VALUES ('SPOKE1', 0, '8.1.12.0', 'Windows', 'localhost', '1501', 35.0, 12.0, 0, 1, 0,
  CURRENT_TIMESTAMP, DATEADD('HOUR', -5, CURRENT_TIMESTAMP), NULL);
