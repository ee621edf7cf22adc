-- The stand-in hub of WebAppEventsTest: the tables the program reads at its start, during the first
-- configuration and at sign-in (base-data.sql), with the administrator that signs in. No spokes.

RUNSCRIPT FROM 'classpath:/com/ibm/tsm/webapp/base-data.sql';
