#!/bin/bash
# Installs (if absent) and starts MariaDB, creates the netflow and netflow_test databases and the user, loads the schema.
set -e
cd "$(dirname "$0")/.."
if ! command -v mysqld >/dev/null 2>&1 && ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mysqladmin ping >/dev/null 2>&1; then
  service mariadb start || (mysqld_safe >/dev/null 2>&1 &)
  for i in $(seq 1 30); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
# netflow is the console's database; netflow_test, with the same schema, the tests' (src/test/resources)
for db in netflow netflow_test; do
  mysql -e "CREATE DATABASE IF NOT EXISTS $db; CREATE USER IF NOT EXISTS 'netflow'@'localhost' IDENTIFIED BY 'netflow'; GRANT ALL ON $db.* TO 'netflow'@'localhost';"
  mysql $db < src/main/resources/schema.sql
done
