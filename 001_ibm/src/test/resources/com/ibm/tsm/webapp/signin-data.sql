-- The stand-in hub of WebAppSignInTest: the tables the program reads at its start, during the first
-- configuration and at sign-in (base-data.sql), with the administrators that sign in. No spokes.

RUNSCRIPT FROM 'classpath:/com/ibm/tsm/webapp/base-data.sql';

-- ADMIN signs in; EXPIREDADMIN's password has expired (PASSWORD_EXPIRED, see the stand-in).
ALTER TABLE ADMINS ADD COLUMN PASSWORD_EXPIRED VARCHAR(3) DEFAULT 'No';
INSERT INTO ADMINS VALUES ('EXPIREDADMIN', 'expired-pw', 'No', 'Yes', 'No', 'No', 'No', 'No', 'No', 'Yes');

-- MFAENROL is to enrol in multi-factor sign-on, MFAADMIN signs on with a passcode, LDAPADMIN's
-- LDAP password expires in 5 days (the stand-in's columns MFA_PASSCODE and LDAP_PASSWORD_DAYS).
ALTER TABLE ADMINS ADD COLUMN MFA_PASSCODE VARCHAR(6);
ALTER TABLE ADMINS ADD COLUMN LDAP_PASSWORD_DAYS INTEGER;
INSERT INTO ADMINS VALUES ('MFAENROL', 'enrol-pw', 'No', 'Yes', 'No', 'No', 'No', 'No', 'Transitional', 'No', '246810', NULL);
INSERT INTO ADMINS VALUES ('MFAADMIN', 'mfa-pw', 'No', 'Yes', 'No', 'No', 'No', 'No', 'Yes', 'No', '135790', NULL);
INSERT INTO ADMINS VALUES ('LDAPADMIN', 'ldap-pw', 'No', 'Yes', 'No', 'No', 'No', 'No', 'No', 'No', NULL, 5);
