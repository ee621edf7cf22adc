-- The stand-in server of WebAppCspReportTest: only the two tables the stand-in itself reads. The
-- report of a page's content security policy is received without a configured hub or a signed-in
-- user, so the program sends no command.
CREATE TABLE ADMINS (
  ADMIN_NAME  VARCHAR(64) NOT NULL PRIMARY KEY,
  PASSWORD    VARCHAR(64),
  LOCKED      VARCHAR(3)
);

INSERT INTO ADMINS VALUES ('ADMIN', 'admin-pw', 'No');

CREATE TABLE STATUS (
  SERVER_NAME  VARCHAR(64),
  PLATFORM     VARCHAR(32),
  VERSION      INTEGER,
  RELEASE      INTEGER,
  LEVEL        INTEGER,
  SUBLEVEL     INTEGER
);

INSERT INTO STATUS VALUES ('SERVER1', 'Linux', 8, 1, 16, 0);
