#!/usr/bin/env bash
# Starts the backend stand-in, launches MainActivity under Robolectric, prints the texts of the first
# screen and writes its screenshot to target/start-screen.png.
set -eu
cd "$(dirname "$0")/.."
bash stubs/start.sh
mvn -B -q clean test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@" | sed -n '/== first screen ==/,/== screenshot/p'
