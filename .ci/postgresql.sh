#!/usr/bin/env bash
# PostgreSQL local do SCR2 (banco dos DAOs, do batch e da web): instala o pacote do Debian se
# faltar, inicia o cluster, cria o papel e o banco scr2 (senha scr2) e o esquema SC2 a partir de
# src/main/resources/sql/scr2-esquema.sql. Idempotente; roda como root.
#   bash .ci/postgresql.sh                  cria o esquema só se ele não existir
#   bash .ci/postgresql.sh --recriar-esquema apaga e recria o esquema SC2 (perde os dados)
set -e
cd "$(dirname "$0")/.."

if ! command -v pg_ctlcluster >/dev/null 2>&1 || ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi

versao=$(ls /usr/lib/postgresql | sort -V | tail -1)
if ! pg_lsclusters -h | awk '{print $1, $2}' | grep -qx "$versao main"; then
    pg_createcluster "$versao" main
fi
if ! pg_lsclusters -h | awk '$1 == "'"$versao"'" && $2 == "main" {print $4}' | grep -qx online; then
    pg_ctlcluster "$versao" main start
fi
for _ in $(seq 1 30); do
    pg_isready -q -h localhost -p 5432 && break
    sleep 1
done

como_postgres() { runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 "$@"; }
if [ "$(como_postgres -tAc "SELECT 1 FROM pg_roles WHERE rolname = 'scr2'")" != 1 ]; then
    como_postgres -c "CREATE ROLE scr2 LOGIN PASSWORD 'scr2'"
fi
if [ "$(como_postgres -tAc "SELECT 1 FROM pg_database WHERE datname = 'scr2'")" != 1 ]; then
    como_postgres -c "CREATE DATABASE scr2 OWNER scr2"
fi

como_scr2() { PGOPTIONS="--client-min-messages=warning" PGCLIENTENCODING=UTF8 PGPASSWORD=scr2 psql -q -v ON_ERROR_STOP=1 -h localhost -p 5432 -U scr2 -d scr2 "$@"; }
if [ "${1:-}" = "--recriar-esquema" ]; then
    como_scr2 -c "DROP SCHEMA IF EXISTS sc2 CASCADE"
fi
if [ "$(como_scr2 -tAc "SELECT 1 FROM information_schema.schemata WHERE schema_name = 'sc2'")" != 1 ]; then
    como_scr2 -f src/main/resources/sql/scr2-esquema.sql
fi
