#!/usr/bin/env bash
# Starts the backend stand-in (BackendStub) on this machine: bash stubs/run.sh [port] [seed]
# Port defaults to 8080 (the app's default base URL http://127.0.0.1:8080/), seed to stubs/seed.json.
# Needs JDK 11+ and Jackson 2.9.10 in ~/.m2 (fetched with Maven when missing); no build step:
# the single source file is run by the java launcher.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
repo="${MAVEN_REPO:-$HOME/.m2/repository}/com/fasterxml/jackson/core"
cp=""
for a in jackson-databind jackson-core jackson-annotations; do
  jar="$repo/$a/2.9.10/$a-2.9.10.jar"
  [ -f "$jar" ] || (cd /tmp && mvn -q dependency:get -Dartifact=com.fasterxml.jackson.core:$a:2.9.10)
  cp="$cp${cp:+:}$jar"
done
exec java -cp "$cp" "$here/src/com/rallemex/stub/BackendStub.java" "${1:-8080}" "${2:-$here/seed.json}"
