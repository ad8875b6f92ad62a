-- Packaged content for ContentDrivingRouteTestDatabase (assets/databases/contentDrivingRouteTestDatabase.db),
-- built by scripts/make_databases.py. DDL and room_master_table copied verbatim from
-- ContentDrivingRouteTestDatabase_Impl.createAllTables; version 1 as in RoomOpenHelper.Delegate(1).
-- Sample practice routes for CA and TX. Routes that start at the same office share zip, start_name,
-- start_address and start coordinates, so one location lists several routes (the screens group by zip).
-- Office names, addresses and coordinates are illustrative sample data, not verified locations.
-- route_steps: `step` is 1-based; rows are inserted in step order (RouteDao's query has no ORDER BY);
-- maneuver is one of depart, straight, turn-left, turn-right, ramp-right, merge, arrive;
-- the coordinate is where the step's maneuver happens. imageName is not loaded by any screen.
PRAGMA user_version = 1;

CREATE TABLE IF NOT EXISTS `routes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `stateAbbr` TEXT NOT NULL, `zip` INTEGER NOT NULL, `imageName` TEXT NOT NULL, `estimatedDistanceKm` REAL NOT NULL, `estimatedDurationMin` INTEGER NOT NULL, `start_name` TEXT NOT NULL, `start_address` TEXT NOT NULL, `start_start_loc_lat` REAL NOT NULL, `start_start_loc_lng` REAL NOT NULL);
CREATE TABLE IF NOT EXISTS `route_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeId` INTEGER NOT NULL, `step` INTEGER NOT NULL, `instruction` TEXT NOT NULL, `maneuver` TEXT NOT NULL, `road` TEXT NOT NULL, `speedLimitMph` INTEGER NOT NULL, `coord_lat` REAL NOT NULL, `coord_lng` REAL NOT NULL, FOREIGN KEY(`routeId`) REFERENCES `routes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '303651e9ac6c0d3e5e6b32a43619c039');

INSERT INTO `routes` (`id`,`name`,`stateAbbr`,`zip`,`imageName`,`estimatedDistanceKm`,`estimatedDurationMin`,`start_name`,`start_address`,`start_start_loc_lat`,`start_start_loc_lng`) VALUES
(1,'Alma Avenue Residential Loop','CA',95110,'route_ca_1.png',4.8,14,'San Jose DMV Office','111 W Alma Ave, San Jose, CA 95110',37.3158,-121.8832),
(2,'Downtown Signals Route','CA',95110,'route_ca_2.png',6.1,19,'San Jose DMV Office','111 W Alma Ave, San Jose, CA 95110',37.3158,-121.8832),
(3,'Highway 87 Merge Route','CA',95110,'route_ca_3.png',9.4,16,'San Jose DMV Office','111 W Alma Ave, San Jose, CA 95110',37.3158,-121.8832),
(4,'Santa Monica Boulevard Route','CA',90038,'route_ca_4.png',5.6,17,'Hollywood DMV Office','803 Cole Ave, Los Angeles, CA 90038',34.0836,-118.3322),
(5,'Willoughby Residential Route','CA',90038,'route_ca_5.png',3.8,12,'Hollywood DMV Office','803 Cole Ave, Los Angeles, CA 90038',34.0836,-118.3322),
(6,'North Lamar Boulevard Route','TX',78752,'route_tx_6.png',6.9,19,'Austin North Driver License Office','6121 N Lamar Blvd, Austin, TX 78752',30.3285,-97.7270),
(7,'Crestview Residential Loop','TX',78752,'route_tx_7.png',4.2,13,'Austin North Driver License Office','6121 N Lamar Blvd, Austin, TX 78752',30.3285,-97.7270),
(8,'Bellaire Boulevard Route','TX',77036,'route_tx_8.png',7.3,20,'Houston Southwest Driver License Office','9000 Bellaire Blvd, Houston, TX 77036',29.7050,-95.5300),
(9,'Southwest Freeway Merge Route','TX',77036,'route_tx_9.png',11.2,17,'Houston Southwest Driver License Office','9000 Bellaire Blvd, Houston, TX 77036',29.7050,-95.5300);

INSERT INTO `route_steps` (`routeId`,`step`,`instruction`,`maneuver`,`road`,`speedLimitMph`,`coord_lat`,`coord_lng`) VALUES
(1,1,'Leave the DMV lot and turn right onto W Alma Ave, heading west','depart','W Alma Ave',35,37.3157,-121.8845),
(1,2,'Turn left onto Almaden Ave','turn-left','Almaden Ave',35,37.3156,-121.8870),
(1,3,'Turn right onto Willow St and watch for pedestrians near the school','turn-right','Willow St',25,37.3098,-121.8876),
(1,4,'Turn right onto Lelong St, a narrow residential street','turn-right','Lelong St',25,37.3096,-121.8925),
(1,5,'Turn right onto W Alma Ave and move into the right lane','turn-right','W Alma Ave',35,37.3160,-121.8930),
(1,6,'Turn right into the DMV lot and park in a marked space','arrive','W Alma Ave',25,37.3158,-121.8834),
(2,1,'Leave the DMV lot and turn left onto W Alma Ave, heading east','depart','W Alma Ave',35,37.3159,-121.8820),
(2,2,'Turn left onto S 1st St','turn-left','S 1st St',30,37.3162,-121.8760),
(2,3,'Continue on S 1st St through the next two traffic signals','straight','S 1st St',30,37.3235,-121.8795),
(2,4,'Turn left onto W San Carlos St','turn-left','W San Carlos St',30,37.3300,-121.8860),
(2,5,'Turn left onto Almaden Blvd','turn-left','Almaden Blvd',35,37.3285,-121.8905),
(2,6,'Turn left onto W Alma Ave','turn-left','W Alma Ave',35,37.3160,-121.8875),
(2,7,'Turn left into the DMV lot and stop in the test area','arrive','W Alma Ave',25,37.3158,-121.8834),
(3,1,'Leave the DMV lot and turn right onto W Alma Ave','depart','W Alma Ave',35,37.3157,-121.8845),
(3,2,'Turn left onto Almaden Expy','turn-left','Almaden Expy',45,37.3080,-121.8882),
(3,3,'Take the ramp onto CA-87 North','ramp-right','CA-87 N',65,37.3030,-121.8880),
(3,4,'Merge into freeway traffic at the speed of traffic; check your blind spot','merge','CA-87 N',65,37.3150,-121.8905),
(3,5,'Take the exit for W Julian St','ramp-right','W Julian St',35,37.3345,-121.8960),
(3,6,'Turn right onto W Julian St and follow the signs back toward downtown','turn-right','W Julian St',35,37.3350,-121.8925),
(3,7,'Return to the DMV lot on W Alma Ave','arrive','W Alma Ave',25,37.3158,-121.8834),
(4,1,'Leave the DMV lot and turn left onto Cole Ave, heading north','depart','Cole Ave',25,34.0850,-118.3322),
(4,2,'Turn right onto Santa Monica Blvd','turn-right','Santa Monica Blvd',35,34.0905,-118.3322),
(4,3,'Continue on Santa Monica Blvd and stay in your lane through the signals','straight','Santa Monica Blvd',35,34.0905,-118.3265),
(4,4,'Turn right onto N Gower St','turn-right','N Gower St',30,34.0900,-118.3220),
(4,5,'Turn right onto Melrose Ave','turn-right','Melrose Ave',35,34.0836,-118.3222),
(4,6,'Turn right onto Cole Ave','turn-right','Cole Ave',25,34.0836,-118.3317),
(4,7,'Turn into the DMV lot and park','arrive','Cole Ave',25,34.0836,-118.3322),
(5,1,'Leave the DMV lot and turn left onto Cole Ave, heading north','depart','Cole Ave',25,34.0845,-118.3322),
(5,2,'Turn left onto Willoughby Ave','turn-left','Willoughby Ave',25,34.0868,-118.3322),
(5,3,'Continue on Willoughby Ave and stop completely at each stop sign','straight','Willoughby Ave',25,34.0868,-118.3350),
(5,4,'Turn left onto N Highland Ave','turn-left','N Highland Ave',35,34.0867,-118.3386),
(5,5,'Turn left onto Melrose Ave','turn-left','Melrose Ave',35,34.0836,-118.3385),
(5,6,'Turn left onto Cole Ave','turn-left','Cole Ave',25,34.0836,-118.3325),
(5,7,'Turn into the DMV lot and park','arrive','Cole Ave',25,34.0836,-118.3322),
(6,1,'Leave the office lot and turn right onto N Lamar Blvd, heading north','depart','N Lamar Blvd',45,30.3300,-97.7268),
(6,2,'Stay in the right lane and keep a 3-second following distance','straight','N Lamar Blvd',45,30.3385,-97.7235),
(6,3,'Turn right onto Justin Ln','turn-right','Justin Ln',30,30.3395,-97.7230),
(6,4,'Turn right onto Guadalupe St','turn-right','Guadalupe St',35,30.3400,-97.7195),
(6,5,'Turn right onto W Koenig Ln','turn-right','W Koenig Ln',40,30.3255,-97.7225),
(6,6,'Turn right onto N Lamar Blvd','turn-right','N Lamar Blvd',45,30.3262,-97.7285),
(6,7,'Turn right into the driver license office lot','arrive','N Lamar Blvd',25,30.3285,-97.7270),
(7,1,'Leave the office lot and turn left onto N Lamar Blvd, heading south','depart','N Lamar Blvd',45,30.3275,-97.7275),
(7,2,'Turn right onto Denson Dr','turn-right','Denson Dr',30,30.3245,-97.7290),
(7,3,'Turn right onto Woodrow Ave','turn-right','Woodrow Ave',30,30.3240,-97.7340),
(7,4,'Continue on Woodrow Ave and slow down in the school zone','straight','Woodrow Ave',20,30.3310,-97.7345),
(7,5,'Turn right onto Justin Ln','turn-right','Justin Ln',30,30.3395,-97.7340),
(7,6,'Turn right onto N Lamar Blvd','turn-right','N Lamar Blvd',45,30.3390,-97.7238),
(7,7,'Turn right into the driver license office lot','arrive','N Lamar Blvd',25,30.3285,-97.7270),
(8,1,'Leave the office lot and turn right onto Bellaire Blvd, heading east','depart','Bellaire Blvd',40,29.7052,-95.5290),
(8,2,'Turn left onto Fondren Rd','turn-left','Fondren Rd',40,29.7055,-95.5230),
(8,3,'Turn left onto Westpark Dr','turn-left','Westpark Dr',35,29.7190,-95.5240),
(8,4,'Turn left onto Gessner Rd','turn-left','Gessner Rd',40,29.7195,-95.5420),
(8,5,'Turn left onto Bellaire Blvd','turn-left','Bellaire Blvd',40,29.7050,-95.5425),
(8,6,'Turn left into the driver license office lot','arrive','Bellaire Blvd',25,29.7050,-95.5300),
(9,1,'Leave the office lot and turn right onto Bellaire Blvd, heading east','depart','Bellaire Blvd',40,29.7052,-95.5290),
(9,2,'Turn left onto Fondren Rd','turn-left','Fondren Rd',40,29.7055,-95.5230),
(9,3,'Take the ramp onto I-69 South','ramp-right','I-69 S',65,29.7140,-95.5235),
(9,4,'Merge into freeway traffic; check your blind spot before you move over','merge','I-69 S',65,29.7085,-95.5330),
(9,5,'Take the exit for Beechnut St','ramp-right','Beechnut St',40,29.6950,-95.5480),
(9,6,'Turn left onto Beechnut St','turn-left','Beechnut St',40,29.6890,-95.5450),
(9,7,'Turn left onto Fondren Rd, heading north','turn-left','Fondren Rd',40,29.6890,-95.5235),
(9,8,'Turn left onto Bellaire Blvd and enter the driver license office lot','arrive','Bellaire Blvd',25,29.7050,-95.5300);
