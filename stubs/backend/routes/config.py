"""Stand-in for the remote configuration the app loads at start (data/config.json):
GET /config-service/remote-config gives the values in force; PUT /stub/config merges the JSON body
into them (e.g. {"maintenance": {"enabled": true}} turns the maintenance switch on) until reset."""
import copy

from server import load_data, on_reset, route

CONFIG = {}


@on_reset
def reset():
    CONFIG.clear()
    CONFIG.update(copy.deepcopy(load_data("config.json")))


@route("GET", r"/config-service/remote-config")
def remote_config(req):
    return CONFIG


@route("PUT", r"/stub/config")
def set_config(req):
    CONFIG.update(req.json or {})
    return CONFIG
