-- The stand-in hub of WebAppMockModeTest. In MOCK mode the first configuration and the sign-in
-- still go to the backup server, so this has the tables the program reads at its start, during the
-- first configuration and at sign-in (base-data.sql).

RUNSCRIPT FROM 'classpath:/com/ibm/tsm/webapp/base-data.sql';
