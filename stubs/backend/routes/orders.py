"""Stand-in of the payment platform and the order service. The platform tokenizes a card
(POST /payment-platform/v1/card_tokens; refused without public_key, with a number that fails the
Luhn check, an expiry in the past or a bad security code). An order is placed with the caller's
basket and an unused token (POST /order-service/orders): the basket is then emptied. The caller's
orders in progress are GET /order-service/orders/active (the home's active orders)."""
import datetime
import itertools
import secrets

import catalog
from server import route, on_reset, error
from sessions import session_of
from routes.basket import BASKETS, basket_json

TOKENS = {}  # token -> card (last four digits), until an order uses it
ORDERS = {}  # customerId -> [order]
_ids = itertools.count(5001)


@on_reset
def reset():
    TOKENS.clear()
    ORDERS.clear()


def luhn(number):
    digits = [int(d) for d in reversed(number)]
    return (sum(digits[0::2]) + sum(sum(divmod(2 * d, 10)) for d in digits[1::2])) % 10 == 0


@route("POST", r"/payment-platform/v1/card_tokens")
def card_token(req):
    if not req.arg("public_key"):
        return error(401, "public_key requerida")
    card = req.json or {}
    number = str(card.get("cardNumber", ""))
    if not (number.isdigit() and 13 <= len(number) <= 19 and luhn(number)):
        return error(400, "Número de tarjeta inválido")
    try:
        month, year = int(card.get("expirationMonth")), int(card.get("expirationYear"))
    except (TypeError, ValueError):
        return error(400, "Fecha de vencimiento inválida")
    today = datetime.date.today()
    if year < 100:
        year += 2000
    if not 1 <= month <= 12 or (year, month) < (today.year, today.month):
        return error(400, "Tarjeta vencida")
    if not (str(card.get("securityCode", "")).isdigit() and len(str(card["securityCode"])) in (3, 4)):
        return error(400, "Código de seguridad inválido")
    if not (card.get("cardholderName") or "").strip():
        return error(400, "Falta el nombre del titular")
    token = secrets.token_hex(12)
    TOKENS[token] = number[-4:]
    return {"id": token, "lastFourDigits": number[-4:], "expirationMonth": month, "expirationYear": year}


@route("POST", r"/order-service/orders")
def place_order(req):
    session, body = session_of(req), req.json or {}
    if not session:
        return error(401, "sesión no válida")
    if not session["customer"]:
        return error(403, "inicia sesión para pagar")
    basket = BASKETS.get(session["id"])
    if not basket or basket["basketId"] != body.get("basketId") or not basket["items"]:
        return error(409, "el carro está vacío")
    if body.get("cardToken") not in TOKENS:
        return error(400, "token de tarjeta inválido")
    total = basket_json(req, basket)["orderTotal"]
    order = {
        "orderId": str(next(_ids)), "status": "IN_PROGRESS", "statusText": "En preparación", "total": total,
        "cardLastFourDigits": TOKENS.pop(body["cardToken"]), "createdAt": datetime.datetime.now().isoformat(timespec="seconds"),
        "products": [{"productId": i["productId"], "name": catalog.product(i["productId"])["name"], "quantity": i["quantity"]}
                     for i in basket["items"]],
    }
    ORDERS.setdefault(session["customer"]["customerId"], []).append(order)
    basket["items"] = []
    return order


@route("GET", r"/order-service/orders/active")
def active_orders(req):
    session = session_of(req)
    if not session:
        return error(401, "sesión no válida")
    customer = session["customer"]
    return [o for o in ORDERS.get(customer["customerId"], []) if o["status"] != "DELIVERED"] if customer else []
