#!/usr/bin/env bash
# Builds the app from clean and runs its tests against the backend stand-in (started if not running).
set -eu
cd "$(dirname "$0")/.."
bash stubs/start.sh
mvn -B clean test "$@"
