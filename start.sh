#!/bin/bash
# Starts the console (mvn jetty:run) on the web port saved by runTime.jsp in
# run/conf/ports.properties (8080 when none is saved). The database must be up (README).
cd "$(dirname "$0")"
port=$(sed -n 's/^jboss\.web\\:service\\=WebServer=//p' run/conf/ports.properties 2>/dev/null)
exec mvn jetty:run -Djetty.port="${port:-8080}"
