/* ADC_QUEUE: the queue request source of the VADC, set up from a handle that adc_queue_conf.c fills. */
#ifndef ADC_QUEUE_H
#define ADC_QUEUE_H

#include <stdbool.h>
#include <stdint.h>
#include "xmc_vadc.h" /* the device's peripheral library */
#include "adc_queue_conf.h"

/* Conversion modes, by their code in the input class register. */
typedef enum ADC_QUEUE_CONV_MODE
{
  ADC_QUEUE_CONV_MODE_12BIT = 0U,
  ADC_QUEUE_CONV_MODE_10BIT = 1U,
  ADC_QUEUE_CONV_MODE_8BIT = 2U,
  ADC_QUEUE_CONV_MODE_10BIT_FAST = 5U
} ADC_QUEUE_CONV_MODE_t;

/* External trigger edges, by their code in the queue's control register. */
typedef enum ADC_QUEUE_TRIGGER_EDGE
{
  ADC_QUEUE_TRIGGER_EDGE_NONE = 0U,
  ADC_QUEUE_TRIGGER_EDGE_FALLING = 1U,
  ADC_QUEUE_TRIGGER_EDGE_RISING = 2U,
  ADC_QUEUE_TRIGGER_EDGE_BOTH = 3U
} ADC_QUEUE_TRIGGER_EDGE_t;

typedef struct ADC_QUEUE
{
  uint8_t stc;                           /* sample time control code */
  ADC_QUEUE_CONV_MODE_t conv_mode;
  ADC_QUEUE_TRIGGER_EDGE_t trigger_edge;
  bool int_enable;                       /* source event interrupt */
  uint32_t priority;
  uint32_t sub_priority;
} ADC_QUEUE_t;

/* Applies the handle to the queue of group, and to the interrupt node irq that its source event is routed to. */
void ADC_QUEUE_Init(const ADC_QUEUE_t *const handle, VADC_G_TypeDef *const group, const IRQn_Type irq);

#include "adc_queue_extern.h"

#endif
