#!/usr/bin/env bash
# Starts the backend stand-in in the background on STUB_PORT (8089) and waits until it answers.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
port=${STUB_PORT:-8089}
if curl -sf "http://localhost:$port/stub/health" >/dev/null 2>&1; then
  curl -sf -X POST "http://localhost:$port/stub/reset" >/dev/null; exit 0
fi
nohup python3 "$here/backend/server.py" --port "$port" > "${TMPDIR:-/tmp}/stub-$port.log" 2>&1 &
echo $! > "${TMPDIR:-/tmp}/stub-$port.pid"
for _ in $(seq 1 50); do
  curl -sf "http://localhost:$port/stub/health" >/dev/null 2>&1 && exit 0
  sleep 0.2
done
echo "stand-in did not start; see ${TMPDIR:-/tmp}/stub-$port.log" >&2; exit 1
