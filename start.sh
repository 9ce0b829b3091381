#!/usr/bin/env bash
# Starts the app under Robolectric against the stand-in feed server (stubs/feedserver) on this machine.
set -euo pipefail
cd "$(dirname "$0")"
PORT=8765
mvn -q -B compile
java -cp target/classes feedserver.FeedServer stubs/feeds $PORT &
SERVER=$!
trap 'kill $SERVER' EXIT
mvn -q -B test -Dtest=StartApp -Dfbwest.config=http://127.0.0.1:$PORT/config.json
