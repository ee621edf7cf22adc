-- The stand-in hub of WebAppSignInTest: the tables the program reads at its start, during the first
-- configuration and at sign-in (base-data.sql), with the administrators that sign in. No spokes.

RUNSCRIPT FROM 'classpath:/com/ibm/tsm/webapp/base-data.sql';

-- ADMIN signs in; EXPIREDADMIN's password has expired (PASSWORD_EXPIRED, see the stand-in).
ALTER TABLE ADMINS ADD COLUMN PASSWORD_EXPIRED VARCHAR(3) DEFAULT 'No';
INSERT INTO ADMINS VALUES ('EXPIREDADMIN', 'expired-pw', 'No', 'Yes', 'No', 'No', 'No', 'No', 'No', 'Yes');
