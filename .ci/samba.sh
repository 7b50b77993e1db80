#!/usr/bin/env bash
# Servidor SMB dos testes dos utilitários: o Samba do Debian, numa configuração própria em
# $SAMBA_DIR (fora de /etc/samba), só em 127.0.0.1:445. Compartilhamento, pasta, usuário e senha
# vêm da seção "Utilitários" do Configuracao.properties (chaves RELATORIO_SMB_*).
# "server min protocol = NT1" para que o jcifs 1.3.17 (só SMB1) e o smbj (SMB2/3) conectem.
# Idempotente: instala o samba se faltar e reinicia o smbd desta configuração.
set -e
cd "$(dirname "$0")/.."
SAMBA_DIR=${SAMBA_DIR:-/tmp/scr2-samba}
props=src/main/resources/Configuracao.properties
valor() { grep -E "^$1=" "$props" | head -1 | cut -d= -f2- | tr -d '\r' | sed 's/[[:space:]]*$//'; }
compartilhamento=$(valor RELATORIO_SMB_COMPARTILHAMENTO)
pasta=$(valor RELATORIO_SMB_PASTA)
usuario=$(valor RELATORIO_SMB_USUARIO)
senha=$(valor RELATORIO_SMB_SENHA)

if ! command -v smbd >/dev/null 2>&1; then
  apt-get update -q >/dev/null
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q --no-install-recommends samba >/dev/null
fi

if [ -f "$SAMBA_DIR/run/smbd.pid" ]; then
  pkill -F "$SAMBA_DIR/run/smbd.pid" -x smbd 2>/dev/null || true
  sleep 1
fi
mkdir -p "$SAMBA_DIR"/{private,lock,state,cache,run,log} "$SAMBA_DIR/share/$pasta"
id "$usuario" >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin "$usuario"
chown -R "$usuario" "$SAMBA_DIR/share"

cat > "$SAMBA_DIR/smb.conf" <<CONF
[global]
   workgroup = WORKGROUP
   server role = standalone server
   server min protocol = NT1
   interfaces = lo
   bind interfaces only = yes
   smb ports = 445
   disable netbios = yes
   passdb backend = tdbsam:$SAMBA_DIR/private/passdb.tdb
   private dir = $SAMBA_DIR/private
   lock directory = $SAMBA_DIR/lock
   state directory = $SAMBA_DIR/state
   cache directory = $SAMBA_DIR/cache
   pid directory = $SAMBA_DIR/run
   ncalrpc dir = $SAMBA_DIR/run/ncalrpc
   log file = $SAMBA_DIR/log/log.%m
   max log size = 1000
   load printers = no
   printcap name = /dev/null
   disable spoolss = yes
   map to guest = never

[$compartilhamento]
   path = $SAMBA_DIR/share
   read only = no
   valid users = $usuario
   create mask = 0664
   directory mask = 0775
CONF

printf '%s\n%s\n' "$senha" "$senha" | smbpasswd -c "$SAMBA_DIR/smb.conf" -s -a "$usuario" >/dev/null
smbd -D -s "$SAMBA_DIR/smb.conf"
for i in $(seq 1 20); do
  (exec 3<>/dev/tcp/127.0.0.1/445) 2>/dev/null && { echo "samba: //127.0.0.1/$compartilhamento pronto ($SAMBA_DIR)"; exit 0; }
  sleep 0.5
done
echo "samba: smbd não respondeu na porta 445" >&2
cat "$SAMBA_DIR"/log/* >&2 || true
exit 1
